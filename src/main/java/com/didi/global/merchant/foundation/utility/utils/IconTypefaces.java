package com.didi.global.merchant.foundation.utility.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface that icon texts (the merchant_common_icon_* strings) are drawn with. The project
 * ships no icon font, so they are drawn with the default typeface.
 */
public final class IconTypefaces {

    private IconTypefaces() {
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }
}
