/*
 * Draws a solid horizontal divider under RecyclerView items through the ItemDecorator hooks.
 * getItemOffsets reserves height pixels under each item, and onDraw paints a rectangle into that
 * gap for every item except the last. The rectangle is placed using the item's decorated bounds
 * and its vertical translation, and both hooks share the paint and the height field.
 */
package com.didi.global.merchant.foundation.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator;
import com.didi.global.merchant.foundation.ability.log.Logger;

public class DividerDecoration implements ItemDecorator {

    private final Rect bounds = new Rect();

    private Paint dividerPaint = new Paint();

    private int leftOffset = 0;

    private int rightOffset = 0;

    private int height = 0;

    public DividerDecoration(@ColorInt int color, int height) {
        setColor(color);
        setHeight(height);
    }

    public DividerDecoration() {
        // Defaults to a light grey divider one pixel high.
        this(Color.parseColor("#E5E5E5"), 1);
    }

    public void setColor(int color) {
        this.dividerPaint.setColor(color);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, int type) {
        // Only the bottom edge gets space, so the gap below each item is exactly the height the
        // divider fills.
        outRect.set(leftOffset, 0, rightOffset, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, View view, int itemPosition, int type) {
        Logger.getLogger("AgileDecorator").debug("AgileDecorator : " + c.isHardwareAccelerated(), new Object[0]);

        // no divider below the last item of the list (ItemDecorator.LAST, bit 8)
        if (((type & 8) == 8)) {
            return;
        }

        if (parent.getLayoutManager() == null) {
            return;
        }

        drawDivider(c, parent, view);
    }

    private void drawDivider(Canvas c, RecyclerView parent, View child) {

        c.save();
        int left;
        int right;
        // With clipToPadding the divider is inset by the parent's side padding and clipped to the
        // padded area; otherwise it spans the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + leftOffset;
            right = parent.getWidth() - parent.getPaddingRight() - rightOffset;
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = leftOffset;
            right = parent.getWidth() - rightOffset;
        }

        parent.getDecoratedBoundsWithMargins(child, bounds);
        // Adding the rounded translationY makes the divider follow an item while it animates; for
        // example bounds.bottom 200, translationY 4.6 and height 1 give bottom 205 and top 204.
        final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
        final int top = bottom - height;

        c.drawRect(left, top, right, bottom, dividerPaint);
        // Restoring undoes the clip set above, so it does not affect later drawing on the same
        // canvas.
        c.restore();
    }
}
