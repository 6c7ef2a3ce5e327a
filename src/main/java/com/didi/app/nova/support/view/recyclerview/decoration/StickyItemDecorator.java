/*
 * Splits a decorator into three parts. The two defaults route spacing and under-item drawing to
 * applyItemOffsets and drawUnderItems, and NovaRecyclerView calls drawStickyHeader in its pass
 * after the items are drawn.
 */
package com.didi.app.nova.support.view.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A decorator that also draws over the items: a header that stays on top while its item scrolls.
 */
public interface StickyItemDecorator extends ItemDecorator {

    void applyItemOffsets(Rect outRect, int position, int flags);

    void drawUnderItems(Canvas canvas, RecyclerView parent, View child, int position, int flags);

    /** Drawn over the items. */
    void drawStickyHeader(Canvas canvas, RecyclerView parent, View child, int position, int flags);

    @Override
    default void getItemOffsets(Rect outRect, int position, int flags) {
        // Implementers write applyItemOffsets instead, and its offsets are added to those of the
        // binder's other decorators.
        applyItemOffsets(outRect, position, flags);
    }

    @Override
    default void onDraw(Canvas canvas, RecyclerView parent, View child, int position, int flags) {
        drawUnderItems(canvas, parent, child, position, flags);
    }
}
