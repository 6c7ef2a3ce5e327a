/*
 * List-backed view for search results. onCreate finds the MerchantListView by the subclass's id,
 * registers itself for all of the list's callbacks and hides the keyboard on scroll.
 * Pull-to-refresh goes to the presenter's retry and load-more goes to its loadMore. Results and
 * errors come back through the data methods into the list. The highlight key is fetched from the
 * presenter on demand.
 */
package com.garmetro.didi.global.merchant.common.component.search.result;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.didi.global.merchant.foundation.widget.listview.MerchantListView;
import com.didi.global.merchant.foundation.widget.listview.listener.OnScrollListener;

import java.util.List;

public abstract class BaseSearchResultView<T, P extends SearchResultContract.Presenter> extends SearchResultContract.View<T, P> implements HighLightKeyProvider {

    @Override
    protected abstract View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    @Override
    public String getHighLightKey2() {
        return getPresenter().getHighLightKey();
    }

    @Override
    protected void onCreate() {
        // Runs before the list lookup, so it happens even when the layout has no list.
        initData();

        mListView = (MerchantListView) getView().findViewById(getListViewId());
        // Without the list, listeners and initBinders are skipped.
        if (mListView == null) return;

        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setOnCreateHeaderListener(this);
        mListView.setOnCreateEmptyViewListener(this);
        mListView.setOnCreateErrorViewListener(this);

        mListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(int i) {

            }

            @Override
            public void onScrollStateChanged(int i) {
                // hide the keyboard when the list starts scrolling
                if (i == 1) {
                    // The context is cast to Activity, so this view must be created with an
                    // Activity context.
                    KeyboardUtils.hideKeyboard((Activity) BaseSearchResultView.this.getContext());
                }
            }
        });

        initBinders();
    }

    @Override
    public void onRefresh() {
        // Refresh reruns the last keyword; before any search it does nothing, because retry skips
        // a null key.
        getPresenter().retry();
    }

    @Override
    public void onLoadMore(T t) {
        // The item handed over by the list is passed through as the presenter's load-more
        // argument.
        getPresenter().loadMore(t);
    }

    @Override
    public void clearResultData() {
        // Empties the list whenever the presenter starts a new search.
        mListView.reset();
    }

    @Override
    public void setAllData(List<T> merchantInfoList) {
        mListView.setAllData(merchantInfoList);
    }

    @Override
    public void appendData(List<T> merchantInfoList) {
        mListView.addData(merchantInfoList);
    }

    @Override
    public void showRefreshError(int code, String msg) {
        mListView.showError(code, msg);
    }

    @Override
    public void showLoadMoreError(int code, String msg) {
        mListView.showLoadMoreError(code, msg);
    }
}
