/*
 * Pull-to-refresh header that shows the merchant_view_loading_pad layout. Each constructor
 * inflates that layout into this view itself. Its RefreshHeader callbacks are empty, so its look
 * stays the same through pull, release, refresh and reset.
 */
package com.didi.global.merchant.foundation.widget.loading2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.didi.app.nova.support.view.pullToRefresh.RefreshHeader;
import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;

public class LoadingPadView extends LinearLayout implements RefreshHeader {

    public LoadingPadView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.merchant_view_loading_pad, this);
        // The loading text stays visible only when AppUtils.isEnabled() is true; in that case
        // LoadMoreView uses this same layout and fills in that text.
        if (!AppUtils.isEnabled()) {
            findViewById(R.id.merchant_tv_loading).setVisibility(GONE);
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onComplete(boolean success) {

    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onPull(boolean isRefreshing, int distance) {

    }

    @Override
    public void onRelease() {

    }
}
