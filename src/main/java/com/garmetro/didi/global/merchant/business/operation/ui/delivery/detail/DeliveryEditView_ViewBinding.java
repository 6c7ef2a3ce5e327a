/*
 * Connects a DeliveryEditView to its inflated layout. The constructor looks up each required view
 * by id, stores it in the view's fields, and gives the five rows and the confirm button a
 * debouncing listener that forwards every tap to DeliveryEditView.click. The clickable views are
 * also kept here so unbind can detach their listeners after clearing the target's fields. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.rfusion.widget.button.RFMainButton;
import com.garmetro.didi.global.merchant.R;

public class DeliveryEditView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is how a repeated unbind is detected.
     */
    private DeliveryEditView target;

    /**
     * Clickable views are held here as well because unbind clears the target's fields before it
     * removes the listeners.
     */
    private View deliveryRangeView;

    private View deliveryPeriodView;

    private View deliveryFeeView;

    private View additionalFeeView;

    private View clientPayView;

    private View confirmView;

    @UiThread
    public DeliveryEditView_ViewBinding(final DeliveryEditView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
        // description names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mViewRangeStart = Utils.findRequiredView(source, R.id.merchant_cl_delivery_range_start, "field 'mViewRangeStart'");
        target.mTvRangeStart = Utils.findRequiredViewAsType(source, R.id.merchant_tv_delivery_start, "field 'mTvRangeStart'", TextView.class);
        // Each clickable view is found once as a plain View, then cast for the field, remembered
        // for unbind, and given its listener.
        view = Utils.findRequiredView(source, R.id.merchant_include_delivery_range, "field 'mRlDeliveryRange' and method 'click'");
        target.mRlDeliveryRange = Utils.castView(view, R.id.merchant_include_delivery_range, "field 'mRlDeliveryRange'", RelativeLayout.class);
        deliveryRangeView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap opens one dialog rather
        // than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_include_delivery_period, "field 'mRlDeliveryPeriod' and method 'click'");
        target.mRlDeliveryPeriod = Utils.castView(view, R.id.merchant_include_delivery_period, "field 'mRlDeliveryPeriod'", RelativeLayout.class);
        deliveryPeriodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_include_delivery_fee, "field 'mRlDeliveryFee' and method 'click'");
        target.mRlDeliveryFee = Utils.castView(view, R.id.merchant_include_delivery_fee, "field 'mRlDeliveryFee'", RelativeLayout.class);
        deliveryFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_include_additional_fee, "field 'mRlAdditionalFee' and method 'click'");
        target.mRlAdditionalFee = Utils.castView(view, R.id.merchant_include_additional_fee, "field 'mRlAdditionalFee'", RelativeLayout.class);
        additionalFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_include_client_pay, "field 'mRlClientPay' and method 'click'");
        target.mRlClientPay = Utils.castView(view, R.id.merchant_include_client_pay, "field 'mRlClientPay'", RelativeLayout.class);
        clientPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // The confirm button is wired the same way and reaches click, which routes it to
        // onConfirmClicked.
        view = Utils.findRequiredView(source, R.id.merchant_btn_confirm, "field 'mBtnConfirm' and method 'click'");
        target.mBtnConfirm = Utils.castView(view, R.id.merchant_btn_confirm, "field 'mBtnConfirm'", RFMainButton.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryEditView target = this.target;
        // Guards against a second unbind, after which the target and stored views are already
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mViewRangeStart = null;
        target.mTvRangeStart = null;
        target.mRlDeliveryRange = null;
        target.mRlDeliveryPeriod = null;
        target.mRlDeliveryFee = null;
        target.mRlAdditionalFee = null;
        target.mRlClientPay = null;
        target.mBtnConfirm = null;

        // Listeners are removed so the views no longer hold a reference back to the target after
        // unbinding.
        deliveryRangeView.setOnClickListener(null);
        deliveryRangeView = null;
        deliveryPeriodView.setOnClickListener(null);
        deliveryPeriodView = null;
        deliveryFeeView.setOnClickListener(null);
        deliveryFeeView = null;
        additionalFeeView.setOnClickListener(null);
        additionalFeeView = null;
        clientPayView.setOnClickListener(null);
        clientPayView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
