/*
 * Called by NovaPullRefreshLayout when its refresh view implements this: onPull on each move,
 * onRelease, onRefreshing, then onComplete and onReset.
 */
package com.didi.app.nova.support.view.pullToRefresh;

/**
 * The view shown above a NovaPullRefreshLayout's content while it is pulled and refreshing.
 */
public interface RefreshHeader {
    void onReset();

    void onPull(boolean isRefreshing, int distance);

    void onRelease();

    void onRefreshing();

    void onComplete(boolean success);
}
