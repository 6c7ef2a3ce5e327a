/*
 * Per-item spacing and drawing that NovaRecyclerView calls for each decorator of an item's binder,
 * passing the adapter position and the flags it computes; a list's only item gets all four, 15.
 */
package com.didi.app.nova.support.view.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decorates the items one binder shows: the space around each, and what is drawn under it. The
 * last argument tells where the item stands ({@link #FIRST_OF_TYPE}, {@link #LAST_OF_TYPE},
 * {@link #FIRST}, {@link #LAST}, or-ed).
 */
public interface ItemDecorator {
    /** The first of a run of items of this binder. */
    int FIRST_OF_TYPE = 1;
    /** The last of a run of items of this binder. */
    int LAST_OF_TYPE = 2;
    /** The first item of the list. */
    int FIRST = 4;
    /** The last item of the list. */
    int LAST = 8;

    /**
     * Offsets from all of a binder's decorators are added together, and outRect starts empty for
     * each call.
     */
    void getItemOffsets(Rect outRect, int position, int flags);

    void onDraw(Canvas canvas, RecyclerView parent, View child, int position, int flags);
}
