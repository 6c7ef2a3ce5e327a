/*
 * Drives the refund dialog for one order. onCreate reads the order id from the dialog arguments
 * and fetches the refund options. Each later user choice edits that one shared RefundOptions
 * object and redraws through refreshView. submit sends the chosen mode, reason and dish title, and
 * on success notifies the callback and closes the dialog. All four network callbacks return early
 * once the presenter is destroyed, so late replies do not touch a torn-down view.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.refund;

import android.os.Bundle;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel;
import com.garmetro.didi.global.merchant.business.order.model.RefundOptions;

public class CustomerRefundRequestPresenter extends CustomerRefundRequestContract.Presenter {

    private Logger logger = Logger.getLogger("CustomerRefundRequestPresenterTAG");
    // 订单id
    private String orderId;

    private ActionCallback callback;

    /**
     * Null until the first load succeeds; the select, click and submit methods all read it.
     */
    private RefundOptions refundOptions;

    CustomerRefundRequestPresenter(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        Bundle bundle = getScopeContext().getArguments();
        orderId = bundle.getString("intent.id");

        loadData();
    }

    @Override
    void loadData() {
        // The page-level loader and page error cover only this load; submit uses the separate
        // showLoading overlay instead.
        getLogicView().showPageLoading();
        OrderDomain.fetchCustomerRefundInfo(getScopeContext(), orderId, new BaseRpcCallback<RefundOptions>() {
            @Override
            public void onRpcSuccess(RefundOptions data) {
                if (isDestroyed()) {
                    return;
                }

                getLogicView().hidePageLoading();

                // A retry after a failure replaces the whole object with one built from fresh
                // data, so earlier selections are not carried over.
                refundOptions = RefundOptions.initTexts(data, getContext());
                refreshView();
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                if (isDestroyed()) {
                    return;
                }

                getLogicView().showPageError(e.getCode(), e.getMessage());
            }
        });
    }

    @Override
    void selectAgree() {
        // Both flags are always set together, which keeps agree and refuse exclusive; rejectable
        // also decides whether the reason list is shown.
        refundOptions.agreed = true;
        refundOptions.rejectable = false;
        refreshView();
    }

    @Override
    void selectRefuse() {
        refundOptions.agreed = false;
        refundOptions.rejectable = true;
        refreshView();
    }

    @Override
    void selectRefuseReason(OrderTagModel reason) {
        refundOptions.selectedReason = reason;
        // Marks exactly the tapped reason as checked by equals. Tapping another reason moves the
        // mark, and tapping the same one leaves it set.
        for (OrderTagModel model : refundOptions.reason) {
            model.checked = model.equals(refundOptions.selectedReason);
        }
        refreshView();
    }

    @Override
    void clickItems() {
        // Only the flag flips here; the view shows or hides the menu itself from the expand state
        // it receives.
        refundOptions.goodsShown = !refundOptions.goodsShown;
        refreshView();
    }

    @Override
    void submit() {
        getLogicView().showLoading();
        OrderDomain.submitOrderWithDetail(getScopeContext(), orderId,
                refundOptions.getAgreeMode(), refundOptions.selectedReason,
                refundOptions.dishesTitle, new BaseRpcCallback<NullData>() {
                    @Override
                    public void onRpcSuccess(NullData data) {
                        if (isDestroyed()) {
                            return;
                        }

                        getLogicView().hideLoading();

                        if (callback != null) {
                            callback.onActionSuccess(4);
                        }

                        getLogicView().close();
                    }

                    @Override
                    public void onRpcFailure(SFRpcException e) {
                        // A failed submit only hides the overlay; the dialog stays open with the
                        // selections kept.
                        super.onRpcFailure(e);
                        if (isDestroyed()) {
                            return;
                        }

                        getLogicView().hideLoading();
                    }
                });
    }

    private void refreshView() {
        // updateShowApply recomputes showApply from the current choices before drawing; the view
        // uses it to enable the submit button.
        refundOptions.updateShowApply();
        getLogicView().showData(refundOptions);
    }
}
