/*
 * Writes debug-level messages to Android's log; String.valueOf turns a null message into the text
 * "null" instead of passing null on.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.util.Log;

/**
 * The location SDK's log, under the tag "locsdk".
 */
final class Logger {

    private Logger() {
    }

    static void log(String message) {
        Log.d("locsdk", String.valueOf(message));
    }
}
