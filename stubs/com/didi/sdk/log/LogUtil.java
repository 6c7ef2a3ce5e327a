/*
 * Stand-in for the maker's logging helper (com.didi.sdk.log): logs a tag and its values.
 */
package com.didi.sdk.log;

import android.util.Log;

import java.util.Arrays;

public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, Object[] values) {
        Log.d(tag, Arrays.toString(values));
    }
}
