/*
 * Binds the cache page to a KCacheView. It fills the title container, title text and cache-info
 * text, and sends clicks on the cache row to the view's onClick. Unbind nulls those fields,
 * detaches the listener, and throws if called again.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.cache.kt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public final class KCacheView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; being null afterwards is what makes a repeated unbind throw.
     */
    private KCacheView target;

    /**
     * Held only so that unbind can detach the cache row's listener.
     */
    private View cacheView;

    @UiThread
    public KCacheView_ViewBinding(final KCacheView target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View with no cast, because it is the included title container rather
        // than a text view.
        target.mViewTitle = Utils.findRequiredView(source, R.id.merchant_include_title, "field 'mViewTitle'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
        target.mTvCacheInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_cache_info, "field 'mTvCacheInfo'", TextView.class);
        // The cache row has a click handler but no field, so only cacheView keeps it.
        view = Utils.findRequiredView(source, R.id.merchant_cl_cache, "method 'onClick'");
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final KCacheView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitle = null;
        target.mTvTitle = null;
        target.mTvCacheInfo = null;

        cacheView.setOnClickListener(null);
        cacheView = null;
    }
}
