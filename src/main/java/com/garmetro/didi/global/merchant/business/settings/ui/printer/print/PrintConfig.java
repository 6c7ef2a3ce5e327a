/*
 * Static-only class with a private constructor; its getter asks PrinterConnectHelper on every call
 * and caches nothing.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print;

/**
 * What a Star print job is set up with.
 */
public final class PrintConfig {

    private PrintConfig() {
    }

    /**
     * The chosen Star model's id on the printer model page, which StarCapability keys its models
     * by; -1 when none was chosen.
     */
    public static int getStarModelPosition() {
        return PrinterConnectHelper.getModelType();
    }
}
