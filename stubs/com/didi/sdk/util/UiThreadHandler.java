/*
 * Stand-in for the maker's utility library (com.didi.sdk.util): runs work on the main thread.
 */
package com.didi.sdk.util;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadHandler() {
    }

    public static boolean post(Runnable r) {
        return HANDLER.post(r);
    }
}
