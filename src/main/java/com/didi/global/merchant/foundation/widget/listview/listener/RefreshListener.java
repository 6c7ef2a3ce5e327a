/*
 * Callback run when the user requests a refresh.
 */
package com.didi.global.merchant.foundation.widget.listview.listener;

public interface RefreshListener {
    void onRefresh();
}
