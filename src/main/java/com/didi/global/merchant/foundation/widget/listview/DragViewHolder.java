/*
 * Base binder for draggable rows that holds the row's item view. Direction constants are bit flags
 * to combine with OR, and the defaults give no drag directions and no handle id (-1).
 */
package com.didi.global.merchant.foundation.widget.listview;

import android.view.View;

import com.didi.global.merchant.foundation.widget.listview.listener.ItemViewBinder;

public abstract class DragViewHolder<T> implements ItemViewBinder<T> {

    public View mItemView;

    public static final int NONE = 0;
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;

    /**
     * The cast is unchecked, so a wrong target type fails at the caller; mItemView must be set
     * first.
     */
    protected <S> S findViewById(int id) {
        return (S) mItemView.<android.view.View>findViewById(id);
    }

    public int getDragDirections() {
        return 0;
    }

    public int getDragViewId() {
        return -1;
    }
}
