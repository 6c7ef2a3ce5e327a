/*
 * Stand-in for the maker's logging library (com.didi.sdk.logging): hands out one Logger per name.
 */
package com.didi.sdk.logging;

import java.util.concurrent.ConcurrentHashMap;

public final class LoggerFactory {

    private static final ConcurrentHashMap<String, Logger> LOGGERS = new ConcurrentHashMap<>();

    static volatile boolean consoleEnabled = true;

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        Logger logger = LOGGERS.get(name);
        if (logger == null) {
            LOGGERS.putIfAbsent(name, new Logger(name));
            logger = LOGGERS.get(name);
        }
        return logger;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }
}
