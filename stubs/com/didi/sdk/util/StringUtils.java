/*
 * Stand-in for the maker's utility library (com.didi.sdk.util), which no registry serves.
 */
package com.didi.sdk.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
