/*
 * Callback that receives the header view after it is created.
 */
package com.didi.global.merchant.foundation.widget.listview.listener;

import android.view.View;

public interface HeaderViewListener {
    void onCreateHeaderView(View headerView);
}
