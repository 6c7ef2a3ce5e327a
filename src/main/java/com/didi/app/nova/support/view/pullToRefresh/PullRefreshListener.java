/*
 * Each move calls both move methods with one distance, and onPullToRefresh comes once per refresh.
 */
package com.didi.app.nova.support.view.pullToRefresh;

/**
 * Hears a NovaPullRefreshLayout being pulled and released into a refresh.
 */
public interface PullRefreshListener {
    void onMoveRefreshView(int moved);

    void onMoveTargetView(int moved);

    void onPullToRefresh();
}
