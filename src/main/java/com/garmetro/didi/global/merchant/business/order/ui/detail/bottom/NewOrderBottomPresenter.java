/*
 * Presenter for the order bottom bar: it keeps the bound order and an OrderActionHandler. It turns
 * each action code from the view into a tracking event plus a call to the handler with that order.
 * onCreate builds the handler first and calls the subclass's setup last, so setup can already
 * dispatch actions. A successful action closes the hosting dialog; failures and cancellations are
 * only logged.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.bottom;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.action.OrderActionHandler;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public abstract class NewOrderBottomPresenter extends NewOrderBottomContract.Presenter {

    private OrderActionHandler actionHandler;


    private OrderModel2 orderModel;


    private Logger logger = Logger.getLogger("NewOrderBottomPresenterTAG");


    protected abstract void setup();

    /**
     * The order is stored before the status check, so handleAction still has it when the actions
     * are hidden; only uiStatus 0 passes the order's bizInfo to showData.
     */
    protected void bindOrder(OrderModel2 orderModel) {
        this.orderModel = orderModel;
        // Only a normal UI status shows the bottom actions
        if (orderModel.uiStatus != 0) {
            return;
        }
        getLogicView().showData(orderModel.bizInfo);
    }

    @Override
    public void handleAction(int code) {
        MerchantTrackHelper.trackOrderTabClick(orderModel, code);
        // The handler exists only after onCreate; a code that arrives earlier is tracked but not
        // acted on.
        if (actionHandler != null) {
            actionHandler.handleAction(code, orderModel);
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        actionHandler = new OrderActionHandler(
                new ActionCallback() {
                    @Override
                    public void onActionSuccess(int code) {
                        logger.info("onActionSuccess " + code);
                        getDialogController().closeDialog();
                    }

                    @Override
                    public void onActionFailure(int code, SFRpcException exception) {
                        logger.info("onActionFailure " + code);
                    }

                    @Override
                    public void onActionCanceled(int code) {
                        logger.info("onActionCanceled " + code);
                    }
                },
                getScopeContext(),
                getContext(),
                getDialogController());

        setup();
    }

}
