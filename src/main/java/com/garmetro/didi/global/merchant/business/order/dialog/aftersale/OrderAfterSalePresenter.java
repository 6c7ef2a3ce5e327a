/*
 * Holds the after-sale decision state and talks to OrderDomain for the dialog. onCreate reads the
 * order id from the arguments and loads the order. Selection changes and menu toggles update the
 * flags and redraw the view from the stored order, while reason edits only recompute whether
 * submit is allowed. submit sends the chosen type, the reason and the order's applyId, then
 * notifies the callback and closes the dialog on success.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.aftersale;

import android.text.TextUtils;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2;

public class OrderAfterSalePresenter extends OrderAfterSaleContract.Presenter {
    private OrderAfterSaleEntity2 orderDetail;
    private String orderId;
    private boolean agreeSelected;
    private boolean refuseSelected;
    private boolean refundMenuExpanded;
    private ActionCallback orderAction;
    /**
     * Starts empty so a refusal cannot be submitted until text arrives.
     */
    private String refundReason = "";

    public OrderAfterSalePresenter(ActionCallback orderAction) {
        this.orderAction = orderAction;

    }

    @Override
    protected void onCreate() {
        orderId = getScopeContext().getArguments().getString("intent.id");
        loadData();
    }

    @Override
    void loadData() {
        getLogicView().showPageLoading();
        OrderDomain.queryOrderEntity(
                getScopeContext(),
                orderId,
                new BaseRpcCallback<OrderAfterSaleEntity2>() {
                    @Override
                    public void onRpcSuccess(OrderAfterSaleEntity2 data) {
                        // The reply can arrive after the page is gone; the guard skips touching a
                        // destroyed view.
                        if (isDestroyed()) return;
                        getLogicView().hidePageLoading();
                        // Kept for later redraws and for submit, which reads applyId from it.
                        orderDetail = data;
                        getLogicView().showData(data);
                    }

                    @Override
                    public void onRpcFailure(SFRpcException e) {
                        super.onRpcFailure(e);
                        if (isDestroyed()) return;
                        // Shows the page-level error state; the view's onPageRetry calls loadData
                        // again.
                        getLogicView().showPageError(e.getCode(), e.getMessage());
                    }
                }
        );
    }

    @Override
    void clickItems() {
        refundMenuExpanded = !refundMenuExpanded;
        refreshView();
    }


    @Override
    void selectAgree() {
        // Agree and refuse exclude each other, so at most one flag is true.
        agreeSelected = true;
        refuseSelected = false;
        refreshView();
    }

    @Override
    void selectRefuse() {
        agreeSelected = false;
        refuseSelected = true;
        refreshView();
    }

    @Override
    boolean isRefundMenuExpanded() {
        return refundMenuExpanded;
    }

    @Override
    boolean isAgreeSelected() {
        return agreeSelected;
    }

    @Override
    boolean isRefuseSelected() {
        return refuseSelected;
    }

    @Override
    void submit() {
        getLogicView().showLoading();
        OrderDomain.submitOrder(
                getScopeContext(),
                orderId,
                getSubmitType(),
                refundReason,
                orderDetail.applyId,
                new BaseRpcCallback<NullData>() {
                    @Override
                    public void onRpcSuccess(NullData data) {
                        if (isDestroyed()) return;
                        getLogicView().hideLoading();
                        if (orderAction != null) {
                            // Notifies the caller before closing, passing 5 as the action code.
                            orderAction.onActionSuccess(5);
                        }
                        getLogicView().close();
                    }

                    @Override
                    public void onRpcFailure(SFRpcException e) {
                        super.onRpcFailure(e);
                        if (isDestroyed()) return;
                        // Only the loading indicator is hidden; the dialog stays open with its
                        // selection and reason, so the user can submit again.
                        getLogicView().hideLoading();
                    }
                }
        );
    }

    @Override
    void updateRefundReason(String text) {
        refundReason = text;
        updateSubmitEnabled();
    }

    /**
     * Rebinds the whole stored order so that bindActions picks up the new selection state.
     */
    private void refreshView() {
        updateSubmitEnabled();
        getLogicView().showData(orderDetail);
    }

    private void updateSubmitEnabled() {
        // Example: with refuse selected, an 8-character reason gives false and a 10-character one
        // gives true; with agree selected it is true whatever the reason.
        getLogicView().showSubmitEnable(agreeSelected || (refuseSelected && isReasonValid()));
    }

    // a refusal needs a reason of at least 10 characters
    private boolean isReasonValid() {
        // TextUtils.isEmpty treats null as empty, so a null reason fails before its length is
        // read.
        return !TextUtils.isEmpty(refundReason) && refundReason.length() >= 10;
    }

    // 1 = agree, 2 = refuse
    private int getSubmitType() {
        // With neither flag set this also returns 2.
        return agreeSelected ? 1 : 2;
    }
}
