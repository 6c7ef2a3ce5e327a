/*
 * The single static helper parses both texts as BigDecimal after trimming them, rounds each, and
 * compares the results.
 */
package com.didi.global.merchant.foundation.utility.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Compares decimal numbers given as text.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** Compares a and b rounded half-up to scale decimals: negative, zero or positive. */
    public static int compare(String a, String b, int scale) {
        // For example, at scale 2, "1.005" rounds to 1.01 and beats "1.004", which rounds to 1.00.
        // A null throws NullPointerException, and non-numeric text throws NumberFormatException.
        return new BigDecimal(a.trim()).setScale(scale, RoundingMode.HALF_UP)
                .compareTo(new BigDecimal(b.trim()).setScale(scale, RoundingMode.HALF_UP));
    }
}
