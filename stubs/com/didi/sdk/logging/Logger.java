/*
 * Stand-in for the maker's logging library (com.didi.sdk.logging), which no registry serves.
 * A named logger that writes to android.util.Log; "format" arguments are String.format patterns,
 * as the callers write them. Console output can be switched off (LoggerFactory.setConsoleEnabled).
 */
package com.didi.sdk.logging;

import android.util.Log;

public class Logger {

    private final String name;

    Logger(String name) {
        this.name = name;
    }

    public void debug(String format, Object... args) {
        print(Log.DEBUG, format, args, null);
    }

    public void debug(String message, Throwable t) {
        print(Log.DEBUG, message, null, t);
    }

    public void info(String format, Object... args) {
        print(Log.INFO, format, args, null);
    }

    public void info(String message, Throwable t) {
        print(Log.INFO, message, null, t);
    }

    public void warn(String format, Object... args) {
        print(Log.WARN, format, args, null);
    }

    public void error(String format, Object... args) {
        print(Log.ERROR, format, args, null);
    }

    public void error(String message, Throwable t) {
        print(Log.ERROR, message, null, t);
    }

    private void print(int priority, String format, Object[] args, Throwable t) {
        if (!LoggerFactory.consoleEnabled) {
            return;
        }
        String message = String.valueOf(format);
        if (args != null && args.length > 0) {
            try {
                message = String.format(message, args);
            } catch (java.util.IllegalFormatException e) {
                message = message + " " + java.util.Arrays.toString(args);
            }
        }
        if (t != null) {
            message = message + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, name, message);
    }
}
