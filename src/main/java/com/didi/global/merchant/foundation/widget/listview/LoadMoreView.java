/*
 * Footer row that shows either a spinner with a loading hint or a no-more-data hint. Both hints
 * start from string resources. The setters only replace the stored text, which appears on the next
 * showLoading or showNoMoreData call, and each show method also makes the footer itself visible.
 */
package com.didi.global.merchant.foundation.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;

public class LoadMoreView extends FrameLayout {

    private ProgressBar loadingBar;
    private TextView loadingText;
    private String loadingHint;
    private String noMoreDataHint;

    public LoadMoreView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        loadingHint = getContext().getString(R.string.merchant_loading_hint_default);
        noMoreDataHint = getContext().getString(R.string.merchant_common_no_more_data);
        // The layout depends on AppUtils.isEnabled(); both layouts must contain
        // merchant_pb_loading and merchant_tv_loading, since they are looked up right after.
        if (AppUtils.isEnabled()) {
            inflate(getContext(), R.layout.merchant_view_loading_pad, this);
        } else {
            inflate(getContext(), R.layout.merchant_layout_load_more, this);
        }
        loadingBar = findViewById(R.id.merchant_pb_loading);
        loadingText = findViewById(R.id.merchant_tv_loading);
        loadingText.setText(loadingHint);
    }

    /**
     * Does not change the visible text; call showLoading to display it.
     */
    public void setLoadingText(String loadingHint) {
        this.loadingHint = loadingHint;
    }

    public void setNoMoreDataText(String noMoreDataHint) {
        this.noMoreDataHint = noMoreDataHint;
    }

    public void showLoading() {
        loadingBar.setVisibility(VISIBLE);
        loadingText.setText(loadingHint);
        setVisibility(VISIBLE);
    }

    public void showNoMoreData() {
        loadingText.setText(noMoreDataHint);
        // The spinner is hidden here and made visible again by showLoading.
        loadingBar.setVisibility(GONE);
        setVisibility(VISIBLE);
    }
}
