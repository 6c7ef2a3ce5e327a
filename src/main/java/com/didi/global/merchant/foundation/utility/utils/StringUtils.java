/*
 * isEmail first rejects null and empty text, then requires the whole text to match the platform's
 * email pattern, so surrounding spaces make it fail.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.util.Patterns;

/**
 * Text checks used across the app.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmail(CharSequence s) {
        return !isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }
}
