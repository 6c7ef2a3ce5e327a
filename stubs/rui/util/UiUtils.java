package rui.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Stand-in for the rui UI library (not served by any registry): the look of a dialog sheet.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /** A white sheet with rounded top corners. */
    public static void applyDialogStyle(View view) {
        float r = 12 * view.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        view.setBackground(background);
    }

    /** Tells accessibility services the dialog is now shown. */
    public static void onDialogEntered(View view) {
        if (view != null) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
    }
}
