/*
 * A thin wrapper that sends info and error messages with optional arguments to a Logger under one
 * fixed printer tag; create returns a new wrapper on each call.
 */
package com.garmetro.didi.global.merchant.common.printer;

import com.didi.global.merchant.foundation.ability.log.Logger;

public final class PrinterLogger {
    private Logger logger;

    private PrinterLogger(Logger logger) {
        this.logger = logger;
    }

    public static PrinterLogger create() {
        Logger logger = Logger.getLogger("merchant_printer_log_tag");
        return new PrinterLogger(logger);
    }

    public void info(String log, Object... objects) {
        logger.info(log, objects);
    }

    public void error(String log, Object... objects) {
        logger.error(log, objects);
    }
}
