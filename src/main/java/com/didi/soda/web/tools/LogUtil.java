/*
 * Forwards info lines to the logger the app passes to setLogger. Until one is set, or after null
 * is set, lines are dropped without error.
 */
package com.didi.soda.web.tools;

/**
 * Where the web pages' log lines go: the app's logger, set at init.
 */
public final class LogUtil {

    /**
     * Static and not volatile, so set it at init, before pages start logging.
     */
    private static LogInterface logger;

    private LogUtil() {
    }

    public static void setLogger(LogInterface logInterface) {
        logger = logInterface;
    }

    public static void info(String text) {
        if (logger != null) {
            logger.info(text);
        }
    }

    public interface LogInterface {
        void info(String s);

        void erro(String s);

        void debug(String s);
    }
}
