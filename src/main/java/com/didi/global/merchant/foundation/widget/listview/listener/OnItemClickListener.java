package com.didi.global.merchant.foundation.widget.listview.listener;

import android.view.View;

/**
 * Receives the clicked data item and the view that was clicked.
 */
public interface OnItemClickListener<T> {
    /**
     * item click checker
     *
     * @param item   {@link T}
     * @param target target item
     */
    void onItemClick(T item, View target);
}
