/*
 * Callback asking for more data, given the current item.
 */
package com.didi.global.merchant.foundation.widget.listview.listener;

public interface LoadMoreListener<T> {
    void onLoadMore(T curItem);
}
