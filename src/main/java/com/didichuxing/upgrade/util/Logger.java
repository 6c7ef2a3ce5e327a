/*
 * Debug log switch: setDebug stores a volatile flag that log checks on every call, so output can
 * be turned on or off while running.
 */
package com.didichuxing.upgrade.util;

import android.util.Log;

/**
 * The upgrade SDK's log: written only in debug mode.
 */
public final class Logger {
    private static volatile boolean debug;

    private Logger() {
    }

    public static void setDebug(boolean debugMode) {
        debug = debugMode;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
