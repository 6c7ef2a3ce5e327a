/*
 * Connects OrderAfterSaleView's fields and click handler to the inflated layout using
 * ButterKnife's helpers. The constructor looks up every required view by id, casts it to the
 * field's type and stores it on the target. It then attaches debounced click listeners to the
 * agree row, the refuse row and the submit button, which all call the same onClick. unbind
 * reverses this, clearing every field and listener, and may run only once.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.aftersale;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderMenuView;
import com.garmetro.didi.global.merchant.business.order.widget.NewUserInfoView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderAfterSaleInputView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderAfterSaleReasonView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderAfterSaleRefundView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView;

public class OrderAfterSaleView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private OrderAfterSaleView target;

    /**
     * Kept only so unbind can remove the listener set on it; the same goes for the two fields
     * below.
     */
    private View viewSubmit;

    private View viewAgree;

    private View viewRefuse;

    /**
     * Must run on the main thread, after the layout is inflated into source, because every lookup
     * reads views from it.
     */
    @UiThread
    public OrderAfterSaleView_ViewBinding(OrderAfterSaleView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing, using the
        // description string to name the field, so the layout and the fields must stay in step.
        target.mNSView = Utils.findRequiredViewAsType(source, R.id.merchant_custom_nsw_content,
                "field 'mNSView'", NestedScrollView.class);
        target.mCustomerInfo = Utils.findRequiredViewAsType(source, R.id.merchant_custom_customer_info,
                "field 'mCustomerInfo'", NewUserInfoView.class);
        target.mOevRefund = Utils.findRequiredViewAsType(source, R.id.merchant_custom_oev_refund, "field 'mOevRefund'",
                OrderExpandView.class);
        target.mRefundMenu = Utils.findRequiredViewAsType(source, R.id.merchant_custom_order_menu, "field 'mRefundMenu'",
                NewOrderMenuView.class);
        target.mRefundPrice = Utils.findRequiredViewAsType(source, R.id.merchant_custom_refund_price, "field 'mRefundPrice'",
                OrderAfterSaleRefundView.class);
        target.mRefundReason = Utils.findRequiredViewAsType(source, R.id.merchant_custom_after_sale_reason,
                "field 'mRefundReason'", OrderAfterSaleReasonView.class);
        target.mTvOperation = Utils.findRequiredViewAsType(source, R.id.merchant_tv_operation, "field 'mTvOperation'",
                TextView.class);
        target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.merchant_tv_agree, "field 'mTvAgree'", TextView.class);
        target.mTvAgreeTip = Utils.findRequiredViewAsType(source, R.id.merchant_tv_agree_tip, "field 'mTvAgreeTip'",
                TextView.class);
        target.mRadioAgree = Utils.findRequiredViewAsType(source, R.id.merchant_custom_radio_agree, "field 'mRadioAgree'",
                MerchantRadioView.class);
        target.mTvRefuse = Utils.findRequiredViewAsType(source, R.id.merchant_tv_refuse, "field 'mTvRefuse'", TextView.class);
        target.mTvRefuseTip = Utils.findRequiredViewAsType(source, R.id.merchant_tv_refuse_tip, "field 'mTvRefuseTip'",
                TextView.class);
        target.mRadioRefuse = Utils.findRequiredViewAsType(source, R.id.merchant_custom_radio_refuse, "field 'mRadioRefuse'",
                MerchantRadioView.class);
        target.mAfterSaleInput = Utils.findRequiredViewAsType(source, R.id.merchant_custom_after_sale_input,
                "field 'mAfterSaleInput'", OrderAfterSaleInputView.class);
        // Bound as a plain View with no cast, since the field is typed View.
        target.mClRefuseReasons = Utils.findRequiredView(source, R.id.merchant_cl_refuse_reasons,
                "field 'mClRefuseReasons'");
        target.mTvRefuseReasons = Utils.findRequiredViewAsType(source, R.id.merchant_tv_refuse_reasons,
                "field 'mTvRefuseReasons'", TextView.class);
        target.mClBottom = Utils.findRequiredView(source, R.id.merchant_cl_bottom, "field 'mClBottom'");
        View view;
        // The submit button is looked up once and serves both as a field and as a click target;
        // castView checks its type.
        view = Utils.findRequiredView(source, R.id.merchant_btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.merchant_btn_submit, "field 'mBtnSubmit'", Button.class);
        viewSubmit = view;
        // DebouncingOnClickListener drops a click that comes before the reset it posted after the
        // previous click has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // The agree and refuse rows are bound only for clicks; onClick tells them apart by id.
        view = Utils.findRequiredView(source, R.id.merchant_cl_agree, "method 'onClick'");
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_refuse, "method 'onClick'");
        viewRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAfterSaleView target = this.target;
        // A second call throws instead of clearing twice; target is nulled first so that this
        // check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves no stale view references on the page after unbinding.
        target.mNSView = null;
        target.mCustomerInfo = null;
        target.mOevRefund = null;
        target.mRefundMenu = null;
        target.mRefundPrice = null;
        target.mRefundReason = null;
        target.mTvOperation = null;
        target.mTvAgree = null;
        target.mTvAgreeTip = null;
        target.mRadioAgree = null;
        target.mTvRefuse = null;
        target.mTvRefuseTip = null;
        target.mRadioRefuse = null;
        target.mAfterSaleInput = null;
        target.mClRefuseReasons = null;
        target.mTvRefuseReasons = null;
        target.mClBottom = null;
        target.mBtnSubmit = null;

        // Listeners are removed so the views no longer hold the page through target.onClick.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewRefuse.setOnClickListener(null);
        viewRefuse = null;
    }
}
