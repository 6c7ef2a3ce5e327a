/*
 * Eagerly created singleton that forwards every message to one PrinterLogger at info level.
 */
package com.garmetro.didi.global.merchant.common.printer;

/**
 * The printing side shared by the print drivers; for now it keeps their log.
 */
public final class PrinterManager {

    private static final PrinterManager INSTANCE = new PrinterManager();

    private final PrinterLogger logger = PrinterLogger.create();

    private PrinterManager() {
    }

    public static PrinterManager getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logger.info(message);
    }
}
