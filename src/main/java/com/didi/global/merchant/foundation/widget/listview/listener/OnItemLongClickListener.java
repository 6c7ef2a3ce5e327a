package com.didi.global.merchant.foundation.widget.listview.listener;

import android.view.View;

/**
 * The result reports whether the long click was handled, as with Android long-click callbacks.
 */
public interface OnItemLongClickListener<T> {
    /**
     * item long click checker
     *
     * @param item   {@link T}
     * @param target target item
     */
    boolean onItemLongClick(T item, View target);
}
