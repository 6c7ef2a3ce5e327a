/*
 * Reads the screen size from the context's display metrics and the status bar height from the
 * system resources.
 */
package com.didi.app.nova.support.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * The screen's size and the status bar's height, in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks the platform dimension up by name; an id of 0 means it was not found, and the
        // height is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
