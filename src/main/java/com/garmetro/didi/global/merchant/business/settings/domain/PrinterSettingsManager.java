/*
 * Callers should read paperType from a fresh getInstance result, because only that call refreshes
 * the shared field.
 */
package com.garmetro.didi.global.merchant.business.settings.domain;

/**
 * The printer settings a print job reads when it starts. getInstance refreshes them from the
 * stored settings, so a job always sees what the printer page saved last.
 */
public final class PrinterSettingsManager {

    private static final PrinterSettingsManager INSTANCE = new PrinterSettingsManager();

    /**
     * Paper width in mm: 80, or 58 for any other stored size (the printer page shows 58 then too).
     */
    public int paperType = 58;

    private PrinterSettingsManager() {
    }

    public static PrinterSettingsManager getInstance() {
        // A stored size of 80 gives 80; a size of 57, 0 or any other value gives 58.
        INSTANCE.paperType = SettingsFacade.getSettingConfig().printSize == 80 ? 80 : 58;
        return INSTANCE;
    }
}
