/*
 * Draws a solid divider under each list item in a RecyclerView. getItemOffsets reserves `height`
 * pixels below every item, and onDraw paints a rectangle of the same height into that space. The
 * left and right edges are pulled in by insetStart and insetEnd.
 */
package com.didi.global.merchant.foundation.widget.listview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator;

public class DividerDecoration implements ItemDecorator {
    private final Rect bounds = new Rect();
    private int color;
    private int height;
    private Paint paint ;
    private int insetStart;
    private int insetEnd;

    public DividerDecoration(@ColorInt int color, int height, int insetStart, int insetEnd) {
        this.paint = new Paint();
        this.color = color;
        this.height = height;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        paint.setColor(this.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, int totalItemCount) {
        // The space is reserved at every position, including the last one, so the last item also
        // gets a divider gap.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, View child, int itemOffset, int totalItemCount) {
        // LayoutManager 为 null 时直接返回不做处理
        if (parent.getLayoutManager() == null) {
            return;
        }
        drawVertical(c, parent, child);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, View child) {
        // save and restore are paired so that the clipRect below only affects this divider and not
        // later drawing on the shared canvas.
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding, the divider spans the padded area minus the insets, and drawing is
        // clipped to that area. For example, width 400, padding 16 on each side and insets 24/0
        // give left 40 and right 384. Otherwise the divider spans the full width minus the insets.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + insetStart;
            right = parent.getWidth() - parent.getPaddingRight() - insetEnd;
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = insetStart;
            right = parent.getWidth() - insetEnd;
        }

        parent.getDecoratedBoundsWithMargins(child, bounds);
        // Adding translationY makes the divider move with an animated child. Because bounds
        // include the decoration offset, top = bottom - height places the rectangle inside the
        // reserved gap.
        final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
        final int top = bottom - height;
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.restore();
    }


}
