/*
 * Wires the detail page's five FrameLayout fields to views in the inflated layout, looking each
 * one up by id, and clears them again in unbind. The constructor fills every field at once, and
 * unbind may run only once per instance.
 */
package com.garmetro.didi.global.merchant.order.detail2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class NewOrderHistoryDetailPage_ViewBinding implements Unbinder {
    private NewOrderHistoryDetailPage target;

    @UiThread
    public NewOrderHistoryDetailPage_ViewBinding(NewOrderHistoryDetailPage target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not a FrameLayout; the quoted
        // field name is used in that error message.
        target.mFlTop = Utils.findRequiredViewAsType(source, R.id.merchant_fl_top, "field 'mFlTop'", FrameLayout.class);
        target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.merchant_fl_bottom, "field 'mFlBottom'", FrameLayout.class);
        target.mFlTrace = Utils.findRequiredViewAsType(source, R.id.merchant_fl_trace, "field 'mFlTrace'", FrameLayout.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.merchant_fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.merchant_fl_loading, "field 'mFlLoading'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOrderHistoryDetailPage target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first one clears
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding itself no longer references the
        // page.
        this.target = null;
        target.mFlTop = null;
        target.mFlBottom = null;
        target.mFlTrace = null;
        target.mFlContent = null;
        target.mFlLoading = null;
    }
}
