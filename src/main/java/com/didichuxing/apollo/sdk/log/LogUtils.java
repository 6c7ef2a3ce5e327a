/*
 * Writes debug lines to logcat; String.valueOf turns a null message into the text "null".
 */
package com.didichuxing.apollo.sdk.log;

import android.util.Log;

/**
 * The remote-toggle library's debug log, under the tag "apollo".
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String message) {
        Log.d("apollo", String.valueOf(message));
    }
}
