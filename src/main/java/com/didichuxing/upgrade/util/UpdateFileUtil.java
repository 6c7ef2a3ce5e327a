/*
 * Maps a download URL to its package file under the cache's upgrade directory, and starts the
 * system installer on a file through the app's file provider. isDownloaded and install(url) both
 * go through fileOf, so they agree on the path.
 */
package com.didichuxing.upgrade.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Where a downloaded package is kept (one file per URL in the app's cache) and its installation.
 */
public final class UpdateFileUtil {
    private UpdateFileUtil() {
    }

    public static File fileOf(String url) {
        File dir = new File(AppUtil.getContext().getCacheDir(), "upgrade");
        dir.mkdirs();
        // The name is the URL's hashCode in hex and depends only on that hash. For example "a"
        // hashes to 97 and gives 61.apk, a negative hash prints as eight unsigned hex digits, and
        // a null URL hashes the text "null".
        return new File(dir, Integer.toHexString(String.valueOf(url).hashCode()) + ".apk");
    }

    public static boolean isDownloaded(String url) {
        return fileOf(url).isFile();
    }

    public static void install(Context context, String url, boolean newTask) {
        install(context, fileOf(url), newTask);
    }

    /** Hands the package to the system installer. */
    public static void install(Context context, File apk, boolean newTask) {
        Intent intent = installIntent(context, apk);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The installer's intent for the package, shared through the app's file provider. */
    public static Intent installIntent(Context context, File apk) {
        // The authority is the package name plus .fileprovider, so the manifest must declare a
        // provider with that authority that covers the cache directory, or this call fails.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
