/*
 * Connects NewOrderHistoryTopComponent to its inflated view. The constructor looks up each
 * required view by id and stores it in the component's fields. It then attaches a debounced click
 * listener to the close, help-center and printer views, and each of these calls the component's
 * single onClick. unbind reverses this work and may run only once.
 */
package com.garmetro.didi.global.merchant.order.detail2.top;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class NewOrderHistoryTopComponent_ViewBinding implements Unbinder {

    private NewOrderHistoryTopComponent target;
    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * component's fields have been nulled.
     */
    private View viewHelpCenter;
    private View viewPrinter;
    /**
     * The close view has no field on the component, so this is the only reference kept to it.
     */
    private View viewClose;

    @UiThread
    public NewOrderHistoryTopComponent_ViewBinding(NewOrderHistoryTopComponent target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.merchant_custom_number, "field 'mTvNum'", TextView.class);
        target.mTvDeliveryMethod = Utils.findRequiredViewAsType(source,R.id.merchant_tv_delivery_method,"field 'mTvDeliveryMethod'",TextView.class);
        target.mVgOrderCancelTipContainer = Utils.findRequiredViewAsType(source,R.id.merchant_fl_order_cancel_tip_container,"field 'mVgOrderCancelTipContainer'",ViewGroup.class);
        target.mClTopContainer = Utils.findRequiredViewAsType(source,R.id.merchant_cl_top_container,"field 'mClTopContainer'",ViewGroup.class);
        // The chained assignment stores the same view both in the component's field and in the
        // local reference used for unbinding.
        viewHelpCenter = target.mTvHelpCenter= Utils.findRequiredView(source, R.id.merchant_tv_helper_center, "field 'mTvHelpCenter' and method 'onClick'");
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // quick double taps do not fire the action twice.
        viewHelpCenter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewPrinter = target.mTvPrinter = Utils.findRequiredView(source, R.id.merchant_tv_printer, "field 'mTvPrinter' and method 'onClick'");
        viewPrinter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Close is looked up only to wire the click; the message names the method because no field
        // depends on it.
        viewClose = Utils.findRequiredView(source, R.id.merchant_custom_close, "method 'onClick'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOrderHistoryTopComponent target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvNum = null;
        target.mTvDeliveryMethod = null;
        target.mVgOrderCancelTipContainer = null;
        target.mClTopContainer = null;
        target.mTvHelpCenter = null;
        target.mTvPrinter = null;
        // Removing the listeners means the views no longer reference this binding or the component
        // through their click callbacks.
        viewHelpCenter.setOnClickListener(null);
        viewHelpCenter = null;
        viewPrinter.setOnClickListener(null);
        viewPrinter = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
