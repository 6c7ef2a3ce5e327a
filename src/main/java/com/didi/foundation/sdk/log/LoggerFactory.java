/*
 * Wraps the logging library's factory. The first getLogger call reads the app's LogService from
 * the service loader and sets console output from it.
 */
package com.didi.foundation.sdk.log;

import com.didi.sdk.logging.Logger;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Hands out the logging library's loggers, applying the app's {@link LogService} switches the
 * first time a logger is asked for.
 */
public final class LoggerFactory {

    private static volatile boolean configured;

    private LoggerFactory() {
    }

    public static Logger getLogger(String tag) {
        configure();
        return com.didi.sdk.logging.LoggerFactory.getLogger(tag);
    }

    /** A logger named "tag-subTag", so the sub-tag shows with each line. */
    public static Logger getLogger(String tag, String subTag) {
        // E.g. getLogger("IM", "push") gives the logger named IM-push.
        return getLogger(tag + "-" + subTag);
    }

    private static void configure() {
        if (configured) {
            return;
        }
        // Set before loading, so a LogService that asks for a logger while it loads does not start
        // the loading again.
        configured = true;
        LogService config = ServiceLoader.load(LogService.class).get();
        // Without a registered LogService, the library keeps its own console setting.
        if (config != null) {
            com.didi.sdk.logging.LoggerFactory.setConsoleEnabled(config.isConsoleLogEnabled());
        }
    }
}
