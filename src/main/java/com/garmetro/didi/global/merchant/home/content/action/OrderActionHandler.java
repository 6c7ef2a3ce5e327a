/*
 * Supplies the four order actions behind the OrderActionProvider service, each opening a dialog
 * page through the given DialogController. The primary action packs order data into a Bundle for a
 * cancel dialog. The secondary passes only the order id to a delay dialog. The tertiary asks to
 * confirm the tip price and then calls refundOrder, and the quaternary opens a refund-reason
 * picker. Outcomes reach the caller through the ActionCallback: it is handed to the dialog page,
 * or, for the tertiary action, called directly with code 206.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.action.OrderActionProvider;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.order.detail.dialog.PickRefundReasonDialog;

import java.util.ArrayList;

@SuppressLint("ParameterNumber")
@ServiceProvider
public class OrderActionHandler implements OrderActionProvider {
    @Override
    public void startPrimaryAction(NovaPage novaPage, Context context, DialogController dialogController, ActionCallback
            callback, @NonNull OrderModel2 model) {
        // The page is given the controller and the callback, and this method itself never calls
        // the callback.
        CancelOrderDialogPage dialogPage = new CancelOrderDialogPage(dialogController, callback);
        String orderId = model.orderId;
        int deliveryType = model.deliveryMode;
        // Address, priceDetail and imInfo are serialized to JSON strings so they fit in the
        // Bundle; they are stored under ORDER_CONSUMER_KEY, ORDER_SHOP_KEY and ORDER_IM_KEY
        // respectively.
        String address = com.didi.soda.nova.util.json.JsonUtils.toJson(model.address);
        String shopName = com.didi.soda.nova.util.json.JsonUtils.toJson(model.priceDetail);
        String shopId = com.didi.soda.nova.util.json.JsonUtils.toJson(model.imInfo);

        // The dishes are copied into a new ArrayList, so the Bundle holds its own list rather than
        // model.dishes itself.
        Bundle bundle = new com.didi.app.nova.support.util.BundleBuilder(new Bundle()).put("ORDER_ID_KEY", orderId)
                .put("ORDER_KEY", new ArrayList<>(model.dishes)).put("DELIVERY_TYPE_KEY", deliveryType)
                .put("ORDER_STATUS_KEY", model.orderKind)
                .put("ORDER_CONSUMER_KEY", address)
                .put("ORDER_SHOP_KEY", shopName)
                .put("ORDER_IM_KEY", shopId).build();
        dialogPage.setArgs(bundle);
        dialogController.showPage(dialogPage);
    }

    @Override
    public void startSecondaryAction(NovaPage novaPage, Context context, DialogController dialogController, ActionCallback
            callback, @NonNull OrderModel2 model) {
        DelayMealDialogPage dialogPage = new DelayMealDialogPage(callback);
        String orderId = model.orderId;
        Bundle bundle = new com.didi.app.nova.support.util.BundleBuilder(new Bundle()).put("ORDER_ID_KEY", orderId).build();
        dialogPage.setArgs(bundle);
        dialogController.showPage(dialogPage);
    }

    @Override
    public void startTertiaryAction(NovaPage novaPage, Context context, DialogController dialogController, ActionCallback
            callback, @NonNull final OrderModel2 model) {
        // Both tip and tip.price must be present because the confirm dialog is built from
        // tip.price; otherwise no dialog opens and only a monitor event is recorded.
        if (model != null && model.tip != null && model.tip.price != null) {
            dialogController.showPage(new ConfirmMoneyDialog(model.tip.price, new ConfirmMoneyDialog.OnCallback() {
                @Override
                public void onConfirm() {
                    // The loading indicator stays up until the refund RPC answers, and both
                    // branches below hide it before calling back.
                    MerchantLoading.show();
                    String orderId = model.orderId;
                    OrderDomain.refundOrder(novaPage, orderId, new BaseRpcCallback<NullData>() {
                        @Override
                        public void onRpcSuccess(NullData data) {
                            MerchantLoading.hide();
                            callback.onActionSuccess(206);
                        }

                        @Override
                        public void onRpcFailure(SFRpcException e) {
                            // The base callback's own failure handling runs first, then loading is
                            // hidden and the exception is passed to the caller with the same code
                            // 206 used on success.
                            super.onRpcFailure(e);
                            MerchantLoading.hide();
                            callback.onActionFailure(206, e);
                        }
                    });

                }
            }));
        } else {
            // The message tells which piece was missing: a null model, a null tip (with the order
            // id), or else a null tip price. For example, an order with a null tip logs "totalFee
            // null, id " followed by its id.
            String errorMsg = "order null";
            if (model != null) {
                errorMsg = model.tip == null ?
                        "totalFee null, id " + model.orderId : "displayOriginAmount null";
            }
            MerchantTrackHelper.trackMonitorBiz("order_cash_confirm_null_error", 0, errorMsg);
        }
    }

    @Override
    public void startQuaternaryAction(NovaPage novaPage, Context context, DialogController dialogController,
                                      ActionCallback callback, @NonNull OrderModel2 model) {
        // Only the callback and the order id go to the refund-reason dialog.
        dialogController.showPage(new PickRefundReasonDialog(callback, model.orderId));
    }
}
