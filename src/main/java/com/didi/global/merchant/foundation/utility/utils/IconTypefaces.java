/*
 * getTypeface ignores its context and always returns Typeface.DEFAULT, so every caller draws icon
 * texts with the same system typeface.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface that icon texts (the merchant_common_icon_* strings) are drawn with. The project
 * ships no icon font: each icon text is a plain symbol (a cross, an arrow, a phone...) that the
 * default typeface draws.
 */
public final class IconTypefaces {

    private IconTypefaces() {
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }
}
