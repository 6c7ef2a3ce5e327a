/*
 * Renders the loaded after-sale order (customer, refund items, refund amount, reason) and the
 * agree/refuse choice, and forwards clicks and refusal text to the presenter. The presenter calls
 * showData after loading and after each selection or menu toggle, which rebinds all sections and
 * reads the selection back from the presenter. Several actions post a scroll of the
 * NestedScrollView so it runs after the layout change they cause: opening the refund menu,
 * choosing refuse, and the keyboard appearing while a reason is typed.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.aftersale;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;
import com.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2;
import com.garmetro.didi.global.merchant.business.order.model.OrderContact;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity;
import com.garmetro.didi.global.merchant.business.order.util.OrderContactDialogs;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderMenuView;
import com.garmetro.didi.global.merchant.business.order.widget.NewUserInfoView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderAfterSaleInputView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderAfterSaleReasonView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderAfterSaleRefundView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

import java.util.ArrayList;
import java.util.List;

public class OrderAfterSaleView extends OrderAfterSaleContract.View {

    @BindView(R.id.merchant_custom_nsw_content)
    NestedScrollView mNSView;
    @BindView(R.id.merchant_custom_customer_info)
    NewUserInfoView mCustomerInfo;
    @BindView(R.id.merchant_custom_oev_refund)
    OrderExpandView mOevRefund;
    @BindView(R.id.merchant_custom_order_menu)
    NewOrderMenuView mRefundMenu;
    @BindView(R.id.merchant_custom_refund_price)
    OrderAfterSaleRefundView mRefundPrice;
    @BindView(R.id.merchant_custom_after_sale_reason)
    OrderAfterSaleReasonView mRefundReason;

    @BindView(R.id.merchant_tv_operation)
    TextView mTvOperation;

    @BindView(R.id.merchant_tv_agree)
    TextView mTvAgree;
    @BindView(R.id.merchant_tv_agree_tip)
    TextView mTvAgreeTip;
    @BindView(R.id.merchant_custom_radio_agree)
    MerchantRadioView mRadioAgree;

    @BindView(R.id.merchant_tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.merchant_tv_refuse_tip)
    TextView mTvRefuseTip;
    @BindView(R.id.merchant_custom_radio_refuse)
    MerchantRadioView mRadioRefuse;
    @BindView(R.id.merchant_custom_after_sale_input)
    OrderAfterSaleInputView mAfterSaleInput; // refusal Reason Input view
    @BindView(R.id.merchant_cl_refuse_reasons)
    View mClRefuseReasons;
    @BindView(R.id.merchant_tv_refuse_reasons)
    TextView mTvRefuseReasons;
    @BindView(R.id.merchant_cl_bottom)
    View mClBottom;

    @BindView(R.id.merchant_btn_submit)
    Button mBtnSubmit;

    /**
     * Kept in one field because each evaluation of a method reference makes a new object, and
     * removeOnGlobalLayoutListener needs the same instance that was added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mInputLayoutListener = this::scrollToInputIfNeeded;


    @Override
    protected android.view.View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Returns the given container instead of inflating, so the bound views are found in the
        // layout the dialog already put there.
        return container;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each text change reaches the presenter, which stores it and re-evaluates the submit
        // button.
        mAfterSaleInput.setInputCallBack(this::onRefundReasonChanged);
        // A view that is already in a window gets no attach callback for that attach, so the
        // listener is added here directly; the attach listener below covers later attaches.
        if (mAfterSaleInput.isAttachedToWindow()) {
            mAfterSaleInput.getViewTreeObserver().addOnGlobalLayoutListener(mInputLayoutListener);
        }
        mAfterSaleInput.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(mInputLayoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
                // Removing it on detach stops layout callbacks from a view tree the input has
                // left.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(mInputLayoutListener);
            }
        });
    }

    private void onRefundReasonChanged(String text) {
        getPresenter().updateRefundReason(text);
    }

    /**
     * When the keyboard is shown, scroll nestedScrollView so the bottom bar stays visible.
     */
    private void scrollToInputIfNeeded() {
        // Runs on every global layout but acts only when KeyboardUtils reports the keyboard shown,
        // with 300 passed as its second argument.
        if (KeyboardUtils.isKeyboardShown((Activity) getContext(), 300)) {
            // Posting defers the scroll until the current layout pass is done.
            mClBottom.post(this::scrollToBottom);
        }
    }

    /**
     * Scroll mNSView by the keyboard height plus the height of mClBottom.
     */
    private void scrollToBottom() {
        int keyboardHeight = KeyboardUtils.getKeyboardHeight((Activity) getContext());
        // Example: a keyboard of 800 px and a bottom bar of 120 px scroll down by 920 px;
        // NestedScrollView clamps the result to its scroll range.
        mNSView.smoothScrollBy(0, keyboardHeight + mClBottom.getHeight());
    }

    @Override
    void showSubmitEnable(boolean enable) {
        mBtnSubmit.setEnabled(enable);
    }

    @Override
    void showData(OrderAfterSaleEntity2 model) {
        // Every call rebuilds all sections from the model, including the refund item list and the
        // click callbacks.
        bindCustomer(model);
        bindRefundMenu(model);
        bindRefundPrice(model);
        bindRefundReason(model);
        bindActions(model);
    }

    @Override
    void showLoading() {
        MerchantLoading.show();
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showError(String error) {
        ToastUtils.showWithContextError(getContext(), error);
    }

    @Override
    void close() {
        getDialogController().closeDialog();
    }

    @Override
    public void onPageRetry() {
        super.onPageRetry();
        // Re-queries the order from the error state that loadData's failure path shows.
        getPresenter().loadData();
    }

    @OnClick({R.id.merchant_cl_agree, R.id.merchant_cl_refuse, R.id.merchant_btn_submit})
    void onClick(android.view.View v) {
        int id = v.getId();
        if (id == R.id.merchant_cl_agree) {
            getPresenter().selectAgree();
        } else if (id == R.id.merchant_cl_refuse) {
            // Selecting first makes bindActions show the reasons group, so the posted scroll
            // measures its new bottom.
            getPresenter().selectRefuse();
            // post so the scroll runs after layout
            mClRefuseReasons.post(this::scrollToRefuseReasons);
        } else if (id == R.id.merchant_btn_submit) {
            getPresenter().submit();
        }
    }

    /**
     * Scroll towards the bottom of the refuse reasons {@link NestedScrollView#smoothScrollTo(int, int)}
     */
    private void scrollToRefuseReasons() {
        // selectByEnv gets the bottom edge and two mappings, the bottom itself or half of it; with
        // a bottom of 901 px the target is 901 or 450, because of integer division.
        mNSView.smoothScrollTo(0, ConditionalFuncUtils.selectByEnv(mClRefuseReasons.getBottom(),
                i -> i, i -> i / 2
        ));
    }

    /**
     * Binding user information
     */
    private void bindCustomer(OrderAfterSaleEntity2 data) {
        // The customer name comes from receiverInfo; shopInfo becomes the contact passed to the
        // call dialog.
        OrderCustomerModel customerModel = OrderCustomerModel.fromEntity(data.receiverInfo);
        OrderContact orderContact = OrderContact.fromEntity(data.shopInfo);
        mCustomerInfo.setStyle(1);
        mCustomerInfo.setTitle(getString(R.string.merchant_common_customer));
        mCustomerInfo.setSubTitle(customerModel.name);
        // The click lambda captures this bind's data and models, so a tap uses the values from the
        // latest showData.
        mCustomerInfo.setActions(
                new MerchantTextAttr
                        .Builder(getString(R.string.merchant_common_icon_call01))
                        .type(1)
                        .click(it -> callCustomer(data, customerModel, orderContact, it))
                        .build()
        );
    }

    /**
     * Call customer phone
     */
    private void callCustomer(OrderAfterSaleEntity2 data, OrderCustomerModel customerModel, OrderContact orderContact, android.view.View view) {
        // Opens the shared contact dialog on this page's dialog controller with the order id, the
        // customer and the shop contact.
        OrderContactDialogs.showOrderDialog(
                getContext(),
                getDialogController(),
                data.orderId,
                customerModel,
                orderContact
        );
    }

    /**
     * refund Menu
     */
    private void bindRefundMenu(OrderAfterSaleEntity2 data) {
        mOevRefund.setExpandName(getString(R.string.merchant_order_refund_menu));
        mOevRefund.setExpandArrowVisible(true);
        // Re-set on every bind, so the header's toggle always reaches onRefundMenuToggled.
        mOevRefund.setClickBack(this::onRefundMenuToggled);
        // A fresh list on each bind, so the menu shows exactly the current applyItems, converted
        // one by one.
        List<OrderDishModel2> dishes = new ArrayList<>();
        // data.applyItems must be non-null here. An empty list leaves the menu empty.
        for (OrderDishesItemEntity dish : data.applyItems) {
            dishes.add(OrderDishModel2.fromItemEntity(dish));
        }
        mRefundMenu.setData(dishes);
    }

    private void onRefundMenuToggled(boolean isExpand) {
        // The presenter flips its flag and redraws before the visibility changes; the menu's
        // visibility follows the isExpand value from the header, not the presenter's flag.
        getPresenter().clickItems();
        mRefundMenu.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        // post so the scroll runs after layout
        mRefundMenu.post(this::scrollToRefundMenu);
    }

    /**
     * Scroll the refund menu header to the top when the menu is visible.
     */
    private void scrollToRefundMenu() {
        // Collapsing leaves the scroll position as it was; expanding brings the header to the top
        // so the list below it can be seen.
        if (mRefundMenu.getVisibility() == View.VISIBLE) {
            mNSView.smoothScrollTo(0, mOevRefund.getTop());
        }
    }

    /**
     * Refunded amount data binding
     */
    private void bindRefundPrice(OrderAfterSaleEntity2 data) {
        mRefundPrice.setData(data.expectedRefundTotal);
    }

    /**
     * Refund reason data binding
     */
    private void bindRefundReason(OrderAfterSaleEntity2 data) {
        mRefundReason.setData(getScopeContext(), data.applyReasonInfo);
    }

    /**
     * Agree / refuse texts and selection state; the refuse reasons are shown only when refuse is selected.
     */
    private void bindActions(OrderAfterSaleEntity2 data) {
        mTvOperation.setText(getString(R.string.merchant_after_sales_operation));
        mTvAgree.setText(getString(R.string.merchant_agree_to_apply));
        mTvAgreeTip.setText(getString(R.string.merchant_order_agree_tip));
        // The agree tip's selected state and both radios mirror the presenter's flags on each
        // redraw.
        mTvAgreeTip.setSelected(getPresenter().isAgreeSelected());
        mRadioAgree.setState(getPresenter().isAgreeSelected());

        mTvRefuse.setText(getString(R.string.merchant_reject_application));
        mTvRefuseTip.setText(getString(R.string.merchant_order_refuse_tip));
        mTvRefuseReasons.setText(getString(R.string.merchant_choose_reason_for_rejection));
        mRadioRefuse.setState(getPresenter().isRefuseSelected());
        if (getPresenter().isRefuseSelected()) {
            ViewUtils.setVisible(mClRefuseReasons);
        } else {
            ViewUtils.setGone(mClRefuseReasons);
        }
    }
}
