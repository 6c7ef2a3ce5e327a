/*
 * Page base that sets itself as a MerchantListView's listener for refresh, load-more, item clicks
 * and the header, empty and error views. onCreate runs initData, finds the list view, registers
 * the listeners and the subclass's item binders, then starts the first load with onRefresh.
 * Subclasses supply the loading and the binders, and the other hooks do nothing unless overridden.
 */
package com.didi.global.merchant.foundation.skeleton.page2;

import android.view.View;

import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.MerchantListView;
import com.didi.global.merchant.foundation.widget.listview.listener.EmptyViewListener;
import com.didi.global.merchant.foundation.widget.listview.listener.ErrorViewListener;
import com.didi.global.merchant.foundation.widget.listview.listener.HeaderViewListener;
import com.didi.global.merchant.foundation.widget.listview.listener.LoadMoreListener;
import com.didi.global.merchant.foundation.widget.listview.listener.OnItemClickListener;
import com.didi.global.merchant.foundation.widget.listview.listener.OnItemLongClickListener;
import com.didi.global.merchant.foundation.widget.listview.listener.RefreshListener;

public abstract class ListPage<T, P extends DialogPage2> extends PageBase<P> implements LoadMoreListener<T>,
        EmptyViewListener, ErrorViewListener, HeaderViewListener, OnItemClickListener<T>
        , OnItemLongClickListener<T>, RefreshListener {

    protected MerchantListView<T> mListView;

    @Override
    protected void onCreate() {
        super.onCreate();
        // initData runs before the list view lookup, so data prepared there exists before binders
        // are registered and onRefresh runs.
        initData();
        mListView = getView().findViewById(getListViewId());
        // If no list view has the id from getListViewId(), the page skips listener setup,
        // initBinders and the first onRefresh. mListView then stays null, so registerBinder must
        // not be called.
        if (null == mListView) {
            return;
        }
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setOnCreateHeaderListener(this);
        mListView.setOnCreateEmptyViewListener(this);
        mListView.setOnCreateErrorViewListener(this);
        initBinders();
        // Called last so that the first load starts after every binder is registered.
        onRefresh();


    }

    public abstract void onRefresh();

    public abstract void onLoadMore(T data);


    /**
     * Override to use a different list view id from the subclass layout.
     */
    protected int getListViewId() {
        return R.id.merchant_custom_list_view_default_id;
    }

    protected void registerBinder(AbstractListItemConfig<T> listItemConfig) {
        mListView.addItemBinder(listItemConfig);
    }


    protected abstract void initBinders();

    protected void initData() {

    }

    @Override
    public void onItemClick(T data, View view) {

    }

    @Override
    public boolean onItemLongClick(T data, View v) {
        return false;
    }

    @Override
    public void onCreateHeaderView(View headerView) {

    }


    @Override
    public void onCreateEmptyView(View emptyView) {

    }

    @Override
    public void onCreateErrorView(View errorView) {

    }
}
