/*
 * Holds a list of items for a flow layout and turns a position into a view by looking up the item
 * and handing it to the subclass's three-argument getView.
 */
package com.garmetro.didi.global.merchant.business.order.widget.adapter;

import android.view.View;

import com.didi.nova.assembly.ui.flowlayout.NovaFlowLayout;

import java.util.List;

public abstract class BaseTagAdapter<T> {

    private List<T> mTagDatas;

    public BaseTagAdapter(List<T> data) {
        mTagDatas = data;
    }

    public int getCount() {
        // A null list reports zero items, so callers that iterate by count build no views.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public View getView(NovaFlowLayout parent, int position) {
        T item = getItem(position);
        return getView(parent, position, item);
    }

    public abstract View getView(NovaFlowLayout parent, int position, T model);

}
