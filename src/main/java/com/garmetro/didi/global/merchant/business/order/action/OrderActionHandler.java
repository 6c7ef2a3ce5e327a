/*
 * Turns a tapped order-card action code into work. handleAction first tracks the click, then
 * routes the code to one of four kinds of path: an OrderDomain RPC wrapped in the global loading
 * indicator, a refund or after-sale dialog, OrderActionProviderService, or a direct help or print
 * call. The RPC paths report to the single ActionCallback given at construction. The dialog and
 * provider paths are handed that same callback together with the page, context and
 * DialogController from the constructor. Results arrive asynchronously through BaseRpcCallback,
 * and the handler keeps no per-action state between calls.
 */
package com.garmetro.didi.global.merchant.business.order.action;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.business.order.dialog.aftersale.OrderAfterSaleDialog;
import com.garmetro.didi.global.merchant.business.order.dialog.refund.CustomerRefundRequestDialog;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.util.OrderDialogUtil;
import com.garmetro.didi.global.merchant.common.helper.MerchantHelper;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * 基础业务逻辑Handler，用于处理订单处理的业务逻辑及网络请求工作
 */
public class OrderActionHandler {
    private Logger logger = Logger.getLogger("OrderActionHandler");
    private NovaPage page;
    private Context context;
    /**
     * Passed to the refund, after-sale and confirm dialogs and to the provider, so they can show
     * their own dialogs.
     */
    private DialogController dialogManager;
    /**
     * Receives the results this class reports itself, and is also handed to the dialogs and the
     * provider.
     */
    private ActionCallback listener;

    public OrderActionHandler(@NonNull ActionCallback listener, @NonNull NovaPage page, @NonNull Context context, @NonNull
            DialogController dialogManager) {
        this.listener = listener;
        this.page = page;
        this.context = context;
        this.dialogManager = dialogManager;
    }

    /**
     * 处理对订单卡片的操作
     *
     * @param actionType 操作标识
     * @param order      当前订单
     */
    public void handleAction(int actionType, OrderModel2 order) {
        // A null order is only logged; no callback fires, so a caller waiting on the listener
        // hears nothing.
        if (order == null) {
            logger.info("handleAction order == null");
            return;
        }

        // Tracking runs before dispatch, so every non-null action is tracked, including codes that
        // fall through to default.
        MerchantTrackHelper.trackOrderTabClick(order, actionType);

        // The whole order is serialised to JSON for the log on every action.
        logger.info("handleAction, actionType = " + actionType + ", order" + JsonUtils.toJson(order));
        switch (actionType) {
            // Codes 1, 3 and any code not listed below all go to submitAction, which sends the
            // code itself to the server; for example, code 7 becomes bindOrderDetail(page,
            // orderId, 7, ...).
            case 1:
            case 3:
                submitAction(actionType, order);
                break;
            case 4:
                // 申请退款
                showRefundDialog(order);
                break;
            case 5:
                // 申请售后
                showAfterSaleDialog(order);
                break;
            case 2:
                // 取消
                cancelOrder(order);
                break;

            case 101:
                // 交由OrderActionProvider处理
                runPrimaryAction(order);
                break;
            case 200:
                // 确认接单
                queryAndShowStatus(order);
                break;
            case 300:
                // 拒单
                completeOrder(order);
                break;
            case 205:
                // 交由OrderActionProvider处理
                runSecondaryAction(order);
                break;
            case 206:
                // 交由OrderActionProvider处理
                runTertiaryAction(order);
                break;
            case 102:
                // 交由OrderActionProvider处理
                runQuaternaryAction(order);
                break;
            case 500:
                // 打开订单帮助
                MerchantHelper.openHelperForOrder(order.orderId);
                // Success is reported as soon as the help page is asked to open; there is no RPC
                // to wait for.
                listener.onActionSuccess(actionType);
                break;
            case 400:
                // 再打一单
                MerchantPrinter.print(order.orderId, 1);
                break;

            default:
                submitAction(actionType, order);
                break;
        }
    }

    /**
     * 提交网络
     */
    private void submitAction(int actionType, @NonNull OrderModel2 order) {
        // The loading indicator is shown before the RPC and hidden in both callbacks, so it does
        // not stay on screen after any reply.
        MerchantLoading.show();
        OrderDomain.bindOrderDetail(this.page, order.orderId, actionType, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData data) {
                MerchantLoading.hide();
                listener.onActionSuccess(actionType);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                // Keeps the base callback's own failure handling before the indicator is hidden
                // and the listener is told.
                super.onRpcFailure(e);
                MerchantLoading.hide();
                listener.onActionFailure(actionType, e);
            }
        });
    }

    /**
     * 显示申请退款弹框
     */
    private void showRefundDialog(@NonNull OrderModel2 order) {
        // The dialog receives the listener, so its outcome goes to the same callback as the
        // handler's own results.
        CustomerRefundRequestDialog.showRefundDialog(dialogManager, order.orderId, listener);
    }

    /**
     * 显示申请售后弹框
     */
    private void showAfterSaleDialog(@NonNull OrderModel2 order) {
        OrderAfterSaleDialog.show(dialogManager, order.orderId, listener);
    }

    /**
     * 取消订单
     */
    private void cancelOrder(@NonNull OrderModel2 order) {
        MerchantLoading.show();
        OrderDomain.cancelOrder(this.page, order.orderId, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData data) {
                MerchantLoading.hide();
                // The code 2 is hard-coded here and matches the case that calls cancelOrder.
                listener.onActionSuccess(2);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                MerchantLoading.hide();
                listener.onActionFailure(2, e);
            }
        });
    }

    /**
     * 交由OrderActionProvider执行primaryAction
     */
    private void runPrimaryAction(@NonNull OrderModel2 order) {
        // Does nothing if no provider implementation was loaded; in that case the listener is not
        // called either.
        OrderActionProviderService.getInstance().startPrimaryAction(this.page, this.context, dialogManager, listener, order);
    }

    /**
     * 确认接单，成功后弹出确认结果
     */
    private void queryAndShowStatus(@NonNull OrderModel2 order) {
        MerchantLoading.show();
        // Success is not reported when the RPC returns. It is reported only when the lambda passed
        // to showOrderConfirm runs.
        OrderDomain.confirmOrder(this.page, order.orderId, new BaseRpcCallback<OrderConfirmEntity>() {
            @Override
            public void onRpcSuccess(OrderConfirmEntity data) {
                MerchantLoading.hide();
                OrderDialogUtil.showOrderConfirm(dialogManager, data, () -> {
                    listener.onActionSuccess(200);
                    return null;
                });
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                MerchantLoading.hide();
                // On failure no dialog is shown, and the listener gets 200 with the exception.
                listener.onActionFailure(200, e);
            }
        });
    }

    /**
     * 交由OrderActionProvider执行secondaryAction
     */
    private void runSecondaryAction(@NonNull OrderModel2 order) {
        OrderActionProviderService.getInstance().startSecondaryAction(this.page, this.context, dialogManager, listener, order);
    }

    /**
     * 交由OrderActionProvider执行tertiaryAction
     */
    private void runTertiaryAction(@NonNull OrderModel2 order) {
        OrderActionProviderService.getInstance().startTertiaryAction(this.page, this.context, dialogManager, listener, order);
    }

    /**
     * 拒单
     */
    private void completeOrder(@NonNull OrderModel2 order) {
        MerchantLoading.show();
        OrderDomain.rejectOrder(this.page, order.orderId, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData data) {
                MerchantLoading.hide();
                // The reject path reports code 300, which matches the case that calls
                // completeOrder.
                listener.onActionSuccess(300);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                MerchantLoading.hide();
                listener.onActionFailure(300, e);
            }
        });
    }

    /**
     * 交由OrderActionProvider执行quaternaryAction
     */
    private void runQuaternaryAction(@NonNull OrderModel2 order) {
        // Like the other provider paths, this becomes a no-op when no implementation is loaded.
        OrderActionProviderService.getInstance().startQuaternaryAction(this.page, this.context, dialogManager, listener, order);
    }
}
