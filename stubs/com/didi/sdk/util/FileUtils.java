/*
 * Stand-in for the maker's utility library (com.didi.sdk.util): create a file and append text.
 */
package com.didi.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtils {

    private FileUtils() {
    }

    /** Creates the file (or, with isDirectory, the directory) and its parents when missing. */
    public static boolean createFile(String path, boolean isDirectory) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        if (isDirectory) {
            return file.mkdirs();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Appends the text to the file. */
    public static boolean writeToFile(String path, String text) {
        try (OutputStream out = new FileOutputStream(path, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
