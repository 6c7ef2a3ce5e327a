package com.didi.global.merchant.foundation.widget.listview.listener;

import android.view.View;

/**
 * Supplies a layout id, sets up the inflated view, then fills it with data of type T.
 */
public interface ItemViewBinder<T> {
    /**
     * register layout to {@link RecyclerView.ViewHolder}
     *
     * @return the identify for layout
     */
    int getLayoutId();

    /**
     * init view by {@link RecyclerView.ViewHolder} {@link View} passed
     *
     * @param itemView {@link RecyclerView.ViewHolder}
     */
    void initView(View itemView);

    /**
     * bind data to item view
     */
    void setData(T data);
}
