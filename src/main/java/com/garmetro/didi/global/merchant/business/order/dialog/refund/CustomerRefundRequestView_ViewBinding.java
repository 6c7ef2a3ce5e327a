/*
 * Connects a CustomerRefundRequestView to the views under a source view. The constructor looks up
 * each annotated field by id and stores it on the target. It also registers a debounced click
 * listener on the submit button and on the agree and refuse rows, each forwarding to
 * target.onClick. unbind reverses this by clearing the fields and the listeners, so the target no
 * longer holds the view hierarchy, and it can run only once.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.refund;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.nova.assembly.ui.flowlayout.NovaFlowLayout;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderMenuView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView;

public class CustomerRefundRequestView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this doubles as the already-unbound marker.
     */
    private CustomerRefundRequestView target;

    /**
     * The three clicked views are kept so unbind can remove their listeners; the agree and refuse
     * rows have no field on the target.
     */
    private View viewSubmit;

    private View viewAgree;

    private View viewRefuse;

    @UiThread
    public CustomerRefundRequestView_ViewBinding(CustomerRefundRequestView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description when an id is missing or has
        // another type, so the layout must contain every one of these views.
        target.mNSView = Utils.findRequiredViewAsType(source, R.id.merchant_custom_nsw_content, "field 'mNSView'", NestedScrollView.class);
        target.mTvCancelReason = Utils.findRequiredViewAsType(source, R.id.merchant_tv_cancel_reason, "field 'mTvCancelReason'", TextView.class);
        target.mTvCancelReasonContent = Utils.findRequiredViewAsType(source, R.id.merchant_tv_cancel_reason_content, "field 'mTvCancelReasonContent'", TextView.class);
        target.mTvOperation = Utils.findRequiredViewAsType(source, R.id.merchant_tv_operation, "field 'mTvOperation'", TextView.class);
        target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.merchant_tv_agree, "field 'mTvAgree'", TextView.class);
        target.mTvAgreeTip = Utils.findRequiredViewAsType(source, R.id.merchant_tv_agree_tip, "field 'mTvAgreeTip'", TextView.class);
        target.mRadioAgree = Utils.findRequiredViewAsType(source, R.id.merchant_custom_radio_agree, "field 'mRadioAgree'", MerchantRadioView.class);
        target.mTvRefuse = Utils.findRequiredViewAsType(source, R.id.merchant_tv_refuse, "field 'mTvRefuse'", TextView.class);
        target.mRadioRefuse = Utils.findRequiredViewAsType(source, R.id.merchant_custom_radio_refuse, "field 'mRadioRefuse'", MerchantRadioView.class);
        // Looked up as a plain View with no cast, because the field's declared type is View.
        target.mClRefuseReasons = Utils.findRequiredView(source, R.id.merchant_cl_refuse_reasons, "field 'mClRefuseReasons'");
        target.mTvRefuseReasons = Utils.findRequiredViewAsType(source, R.id.merchant_tv_refuse_reasons, "field 'mTvRefuseReasons'", TextView.class);
        target.mFlReasons = Utils.findRequiredViewAsType(source, R.id.merchant_custom_fl_reasons, "field 'mFlReasons'", NovaFlowLayout.class);
        target.mViewMenu = Utils.findRequiredViewAsType(source, R.id.merchant_custom_order_menu, "field 'mViewMenu'", NewOrderMenuView.class);
        target.mOevOrder = Utils.findRequiredViewAsType(source, R.id.merchant_custom_oev_order, "field 'mOevOrder'", OrderExpandView.class);
        View view;
        // The submit button is both a field and a click target, so it is found once and then cast,
        // with the description naming both uses.
        view = Utils.findRequiredView(source, R.id.merchant_btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.merchant_btn_submit, "field 'mBtnSubmit'", Button.class);
        viewSubmit = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, which keeps
        // a quick double tap from calling submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agree and refuse rows are bound only for clicks; onClick tells all three apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.merchant_cl_agree, "method 'onClick'");
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_refuse, "method 'onClick'");
        viewRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the target's fields are still
        // cleared through the copy.
        CustomerRefundRequestView target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mNSView = null;
        target.mTvCancelReason = null;
        target.mTvCancelReasonContent = null;
        target.mTvOperation = null;
        target.mTvAgree = null;
        target.mTvAgreeTip = null;
        target.mRadioAgree = null;
        target.mTvRefuse = null;
        target.mRadioRefuse = null;
        target.mClRefuseReasons = null;
        target.mTvRefuseReasons = null;
        target.mFlReasons = null;
        target.mViewMenu = null;
        target.mOevOrder = null;
        target.mBtnSubmit = null;
        // Listeners are removed as well as fields, since the views may outlive the target and
        // would otherwise still call into it.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewRefuse.setOnClickListener(null);
        viewRefuse = null;
    }
}
