/*
 * Wraps a logger from LoggerFactory, obtained by tag or by tag and sub-tag, and forwards debug,
 * info and error calls to it. The deprecated static methods look up a logger for the tag on every
 * call instead of holding one.
 */
package com.didi.global.merchant.foundation.ability.log;

import com.didi.foundation.sdk.log.LoggerFactory;

/**
 * 对{@link com.didi.foundation.sdk.log.LoggerFactory}日志的封装
 */
public class Logger {
    private com.didi.sdk.logging.Logger delegate;

    private Logger(com.didi.sdk.logging.Logger delegate) {
        this.delegate = delegate;
    }

    /**
     * Each call builds a new wrapper; the Bluetooth classes keep the result in a field.
     */
    public static Logger getLogger(String tag) {
        com.didi.sdk.logging.Logger delegate = LoggerFactory.getLogger(tag);
        return new Logger(delegate);
    }

    public static Logger getLogger(String tag, String subTag) {
        com.didi.sdk.logging.Logger delegate = LoggerFactory.getLogger(tag, subTag);
        return new Logger(delegate);
    }

    @Deprecated
    public static void debug(String tag, String format, Object... obj) {
        LoggerFactory.getLogger(tag).debug(format, obj);
    }

    @Deprecated
    public static void info(String tag, String format, Object... obj) {
        LoggerFactory.getLogger(tag).info(format, obj);
    }

    @Deprecated
    public static void error(String tag, String format, Object... obj) {
        LoggerFactory.getLogger(tag).error(format, obj);
    }

    @Deprecated
    public static void debug(String tag, String message, Throwable t) {
        LoggerFactory.getLogger(tag).error(message, t);
    }

    /**
     * Format strings and arguments are passed through unchanged, and the delegate does the
     * formatting.
     */
    public void debug(String format, Object... obj) {
        delegate.debug(format, obj);
    }

    public void debug(String message, Throwable t) {
        delegate.debug(message, t);
    }

    public void info(String format, Object... obj) {
        delegate.info(format, obj);
    }

    public void info(String message, Throwable t) {
        delegate.info(message, t);
    }

    public void error(String format, Object... obj) {
        delegate.error(format, obj);
    }

    public void error(String message, Throwable t) {
        delegate.error(message, t);
    }

}
