/*
 * Renders a view offscreen into an ARGB_8888 bitmap of the view's own wrapped size.
 */
package com.didi.common.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws views into bitmaps, for info windows shown as marker icons.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Measures the view at its wrapped size, lays it out and draws it. Null when the view has no
     * size.
     */
    public static Bitmap toBitmap(View view) {
        if (view == null) {
            return null;
        }
        // UNSPECIFIED with size 0 lets the view take the size its content wants, with no parent
        // bound.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Layout must come before draw, or the view draws without bounds. The bitmap takes width
        // times height times 4 bytes, e.g. 200 by 100 gives 80,000 bytes.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
