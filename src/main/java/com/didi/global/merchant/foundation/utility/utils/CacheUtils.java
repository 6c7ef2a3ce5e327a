/*
 * clear deletes each entry of the cache directory through FileUtils.deleteRecursively and keeps
 * the directory itself. It does nothing while AppContextHolder has no context.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.content.Context;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;

import java.io.File;

/**
 * The app's cache files, dropped when a session ends.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /** Deletes everything in the app's cache directory. */
    public static void clear() {
        Context context = AppContextHolder.getAppContext();
        if (context != null) {
            // listFiles gives null when the directory cannot be read, and that case is skipped.
            // Clearing also removes the packages UpgradeServiceImpl keeps under the cache's
            // upgrade directory.
            File[] files = context.getCacheDir().listFiles();
            if (files != null) {
                for (File file : files) {
                    FileUtils.deleteRecursively(file);
                }
            }
        }
    }
}
