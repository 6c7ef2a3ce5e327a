/*
 * Reserves height pixels under every item and fills that strip with the colour.
 */
package com.didi.app.nova.support.view.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A bar of one colour and height under each item.
 */
public class ColorDivider implements ItemDecorator {
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();
    private final int height;

    public ColorDivider(@ColorInt int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, int flags) {
        // The same for every item, whatever its position and flags.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, View child, int position, int flags) {
        parent.getDecoratedBoundsWithMargins(child, bounds);
        // Decorated bounds include the reserved strip, and adding the translation keeps the bar
        // under a moving item: bottom 200, translation 10 and height 2 draw from 208 to 210.
        int bottom = bounds.bottom + Math.round(child.getTranslationY());
        canvas.drawRect(bounds.left, bottom - height, bounds.right, bottom, paint);
    }
}
