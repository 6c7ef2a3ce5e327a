/*
 * Attaches DeliveryMethodView's @BindView fields to the views of its layout and routes the two add
 * buttons to its click method. Each field is found by resource id in source and cast to its
 * declared type. The two button views are also kept here so that unbind can remove their
 * listeners. unbind nulls every field and listener, and a second call throws.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.rfusion.widget.button.RFGhostButton;
import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.ui.common.widget.OperationItemWidget;
import com.garmetro.didi.global.merchant.business.operation.ui.delivery.widget.DeliveryRangeView;

public class DeliveryMethodView_ViewBinding implements Unbinder {
    private DeliveryMethodView target;
    /**
     * Kept so unbind can detach the listeners after the target fields are cleared.
     */
    private View rangeAddButtonView;
    private View feeAddButtonView;

    @UiThread
    public DeliveryMethodView_ViewBinding(final DeliveryMethodView target, View source) {
        this.target = target;

        // findRequiredView without a type is used where the field is a plain View, as for the
        // include roots, so no cast is checked.
        target.mViewTitle = Utils.findRequiredView(source, R.id.merchant_include_title, "field 'mViewTitle'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
        target.mDeliveryTypeContainer = Utils.findRequiredViewAsType(source, R.id.merchant_ll_delivery_type_container, "field 'mDeliveryTypeContainer'", LinearLayout.class);
        target.mLlDeliveryRange = Utils.findRequiredViewAsType(source, R.id.merchant_ll_delivery_range, "field 'mLlDeliveryRange'", LinearLayout.class);
        target.mViewRangeTop = Utils.findRequiredView(source, R.id.merchant_include_delivery_range_top, "field 'mViewRangeTop'");
        target.mTvRangeMap = Utils.findRequiredViewAsType(source, R.id.merchant_tv_delivery_content, "field 'mTvRangeMap'", TextView.class);

        // Looked up once and used both for the field and as the click source; the description
        // names both the field and the method, so a missing id reports both.
        View view1 = Utils.findRequiredView(source, R.id.merchant_btn_add_delivery_range, "field 'mAddDeliveryRange' and method 'click'");
        target.mAddDeliveryRange = Utils.castView(view1, R.id.merchant_btn_add_delivery_range, "field 'mAddDeliveryRange'", RFGhostButton.class);
        this.rangeAddButtonView = view1;

        // DebouncingOnClickListener filters taps that arrive in quick succession, so a double tap
        // on the add button calls click once.
        rangeAddButtonView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // Uses the final constructor parameter rather than the field, so the listener
                // keeps working until unbind detaches it.
                target.click(view);
            }});

        target.mRangeViews = Utils.findRequiredViewAsType(source, R.id.merchant_custom_range_items, "field 'mRangeViews'", DeliveryRangeView.class);
        target.mLlAdditionalFee = Utils.findRequiredViewAsType(source, R.id.merchant_ll_additional_fee, "field 'mLlAdditionalFee'", LinearLayout.class);
        target.mViewAdditionalFeeItem = Utils.findRequiredView(source, R.id.merchant_include_additional_fee, "field 'mViewAdditionalFeeItem'");

        // Same pattern for the add fee button; both buttons share target.click, which tells them
        // apart by view id.
        View view = Utils.findRequiredView(source, R.id.merchant_btn_add_delivery_fee, "field 'mAddDeliveryFee' and method 'click'");
        target.mAddDeliveryFee = Utils.castView(view, R.id.merchant_btn_add_delivery_fee, "field 'mAddDeliveryFee'", RFGhostButton.class);
        this.feeAddButtonView = view;

        feeAddButtonView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.click(view);
            }});

        target.mVgDeliverTime = Utils.findRequiredViewAsType(source, R.id.merchant_ll_delivery_time, "field 'mVgDeliverTime'", ViewGroup.class);
        target.mOivDeliverTime = Utils.findRequiredViewAsType(source, R.id.merchant_custom_oiv_time, "field 'mOivDeliverTime'", OperationItemWidget.class);
        target.mVgDeliveryHybrid = Utils.findRequiredViewAsType(source, R.id.merchant_cl_delivery_mixed_switch, "field 'mVgDeliveryHybrid'", ViewGroup.class);
        target.mFlMixed = Utils.findRequiredViewAsType(source, R.id.merchant_fl_delivery_mixed, "field 'mFlMixed'", FrameLayout.class);
        target.mSwitchMixed = Utils.findRequiredViewAsType(source, R.id.merchant_custom_switch_delivery_mixed, "field 'mSwitchMixed'", RFSwitch.class);
        target.mTvDeliveryMixedTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_delivery_mixed_title, "field 'mTvDeliveryMixedTitle'", TextView.class);
        target.mTvDeliveryMixedSubTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_delivery_mixed_subtitle, "field 'mTvDeliveryMixedSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryMethodView target = this.target;
        // Nulling target before clearing the fields makes a repeat call throw rather than clear
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitle = null;
        target.mTvTitle = null;
        target.mDeliveryTypeContainer = null;
        target.mLlDeliveryRange = null;
        target.mViewRangeTop = null;
        target.mTvRangeMap = null;
        target.mAddDeliveryRange = null;
        target.mRangeViews = null;
        target.mLlAdditionalFee = null;
        target.mViewAdditionalFeeItem = null;
        target.mAddDeliveryFee = null;
        target.mVgDeliverTime = null;
        target.mOivDeliverTime = null;
        target.mVgDeliveryHybrid = null;
        target.mFlMixed = null;
        target.mSwitchMixed = null;
        target.mTvDeliveryMixedTitle = null;
        target.mTvDeliveryMixedSubTitle = null;

        // Listeners are removed after the fields are nulled; the button views are still reachable
        // through these references, which are dropped last.
        this.rangeAddButtonView.setOnClickListener(null);
        this.rangeAddButtonView = null;
        this.feeAddButtonView.setOnClickListener(null);
        this.feeAddButtonView = null;
    }
}
