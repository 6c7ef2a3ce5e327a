/*
 * Converts decimal amount strings to integer minor units and renders doubles with fixed
 * two-decimal patterns, using either the default locale's symbols or German symbols.
 */
package com.didi.localization;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class MoneyFormatter {
    public static long convertToMinorUnits(String currencyCode, String amount, RoundingMode roundingMode) {
        // A non-numeric amount throws NumberFormatException; e.g. "12.345" times 100 is 1234.5,
        // which HALF_UP rounds to 1235.
        return new BigDecimal(amount).multiply(BigDecimal.valueOf(getMinorUnitScale(currencyCode))).setScale(0, roundingMode).longValue();
    }

    public static String formatDecimal(double value) {
        // The pattern groups integer digits in threes, e.g. 1234.5 becomes 1,234.50 with the
        // default locale's symbols.
        return new DecimalFormat(",##0.00").format(value);
    }

    public static String formatInteger(int value) {
        return new DecimalFormat(",##0").format(value);
    }

    public static String formatGermanDecimal(double value) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
        // Replacing the pattern keeps the German symbols, so 1234.5 becomes 1234,50; the grouped
        // variant below gives 1.234,50.
        decimalFormat.applyPattern("#0.00");
        return decimalFormat.format(value);
    }

    public static String formatGermanGrouped(double value) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
        decimalFormat.applyPattern(",##0.00");
        return decimalFormat.format(value);
    }

    // Every currency, listed or not, currently uses a factor of 100.
    public static int getMinorUnitScale(String currencyCode) {
        switch (currencyCode) {
            case "CNY":
            case "USD":
            case "MXN":
            case "AUD":
            case "BRL":
                return 100;
            default:
                return 100;
        }
    }
}
