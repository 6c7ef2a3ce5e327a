/*
 * Converts sizes using the context's display metrics.
 */
package com.didi.app.nova.support.util;

import android.content.Context;

/**
 * Conversions between dp, sp and pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 3 dp gives 4.5, rounded
        // to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float pxToSp(Context context, float px) {
        // Divides by scaledDensity, which includes the user's font scale.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
