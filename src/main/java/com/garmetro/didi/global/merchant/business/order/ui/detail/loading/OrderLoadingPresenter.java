/*
 * Maps an order's uiStatus to one of the view's three states; subclasses call handleOrderState
 * with an order model, which must not be null.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.loading;

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;

/**
 * Shows the cover while the order's detail is on its way (uiStatus 10), the error with a retry when
 * it could not be had and nothing is cached (20), and hides it otherwise.
 */
public abstract class OrderLoadingPresenter extends OrderLoadingContract.Presenter {

    protected void handleOrderState(OrderModel2 model) {
        if (model.uiStatus == 10) {
            getLogicView().showLoading();
        } else if (model.uiStatus == 20) {
            // subStatus serves as the error code and remark as the message.
            getLogicView().showError(model.subStatus, model.remark);
        } else {
            getLogicView().hide();
        }
    }
}
