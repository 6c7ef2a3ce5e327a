/*
 * Runs keyword searches and keeps at most one request referenced. search and retry both go through
 * doSearch, which ignores blank keywords, stores the keyword, cancels the current Rpc, clears the
 * list and starts a new request. loadMore reuses the stored keyword. Subclasses build each Rpc and
 * report back through setResult, appendResult and the two error methods, which forward to the
 * view. onDestroy cancels whatever is left.
 */
package com.garmetro.didi.global.merchant.common.component.search.result;

import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didichuxing.foundation.rpc.Rpc;

import java.util.List;

public abstract class BaseSearchResultPresenter<T, V extends SearchResultContract.View> extends SearchResultContract.Presenter<T, V> {

    /**
     * Last accepted keyword, stored untrimmed; null before the first valid search, so retry and
     * loadMore do nothing until then.
     */
    protected String highLightKey;
    /**
     * Only the newest request is held; starting any new search or load-more cancels it first.
     */
    private Rpc currentRpc;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public String getHighLightKey() {
        return highLightKey;
    }

    @Override
    public void search(String keyword) {
        doSearch(keyword);
    }

    @Override
    public void retry() {
        doSearch(highLightKey);
    }

    private void doSearch(String keyword) {
        // For example, "  " trims to empty and is ignored, leaving the previous key and results
        // untouched.
        if (keyword == null || StringUtils.isEmpty(keyword.trim()))
            return;

        this.highLightKey = keyword;

        // Cancelling before the list is cleared stops the older request from delivering into the
        // fresh result list.
        if (currentRpc != null) {
            currentRpc.cancel();
        }
        getLogicView().clearResultData();
        currentRpc = createRequest(keyword);
    }

    @Override
    public void loadMore(T t) {
        if (StringUtils.isEmpty(highLightKey))
            return;

        // A load-more cancels a running search too, since both share currentRpc.
        if (currentRpc != null) {
            currentRpc.cancel();
        }
        currentRpc = createLoadMoreRequest(highLightKey, t);
    }

    protected void setResult(List<T> merchantInfoList) {
        getLogicView().setAllData(merchantInfoList);
    }

    protected void appendResult(List<T> merchantInfoList) {
        getLogicView().appendData(merchantInfoList);
    }

    protected void notifyRefreshError(int code, String msg) {
        getLogicView().showRefreshError(code, msg);
    }

    protected void notifyLoadMoreError(int code, String msg) {
        getLogicView().showLoadMoreError(code, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (currentRpc != null) {
            currentRpc.cancel();
            // Nulled so a repeated destroy does not cancel the same request again.
            currentRpc = null;
        }
    }

    protected abstract Rpc createRequest(String keyword);

    protected abstract Rpc createLoadMoreRequest(String keyword, T t);

}
