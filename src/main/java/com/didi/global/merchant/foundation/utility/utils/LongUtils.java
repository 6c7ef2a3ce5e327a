/*
 * Parses a decimal long, returning 0 for null, blank, malformed or out-of-range input.
 */
package com.didi.global.merchant.foundation.utility.utils;

public final class LongUtils {

    public static long parseLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0;
        }
    }

}
