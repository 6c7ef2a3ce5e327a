/*
 * Static facade that pages use to reach order state and order actions, backed by the
 * OrderDataManager singleton and the order repository from RepoLocator. Bind methods subscribe
 * through the manager, or ImMessageHelper for unread counts, and hand the returned handle to
 * bindDisposable, which registers it on the page lifecycle. Action methods such as confirm,
 * cancel, delay and after-sale processing start manager calls whose handles are bound the same
 * way, while plain getters read the manager's current snapshots. Fetch methods go to the
 * repository and wrap the caller's callback so monitoring events are emitted around each request.
 * The only state held here is the static logger and selectionFlag; everything else lives in the
 * manager singleton.
 */
package com.garmetro.didi.global.merchant.business.order.domain;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.tools.Cancelable;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.utility.support.DisposableCanceller;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2;
import com.garmetro.didi.global.merchant.business.order.manager.OrderDataManager;
import com.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderItemModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderListModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderListResult;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderProtectionNumResultEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel;
import com.garmetro.didi.global.merchant.business.order.model.RefundOptions;
import com.garmetro.didi.global.merchant.common.im.ImMessageHelper;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ParameterNumber", "HideUtilityClassConstructor"})
public final class OrderDomain {

    // Shared logger, used only to report rejected or suspicious input in setSelectedOrderItem and
    // confirmOrder.
    private static Logger logger = Logger.getLogger("OrderDomainTAG");

    // Process-wide flag that starts false; this class only stores and returns it through
    // setSelectionFlag and isSelectionFlag, so its meaning is set by the callers.
    private static boolean selectionFlag = false;

    public static void refreshOrderState() {
        // Delegates to the manager's list refresh; reloadOrderData makes the same call and follows
        // it with a detail reload.
        OrderDataManager.getInstance().refreshOrderList();
    }

    public static void resetOrders() {
        OrderDataManager.getInstance().init();
    }

    public static void refreshOrders() {
        // Delegates to the manager's release(), not to a list refresh.
        OrderDataManager.getInstance().release();
    }

    public static void bindUnreadCount(NovaPage page, Consumer<Long> onNext) {
        // The unread-count stream comes from ImMessageHelper's session subscription, not from the
        // order manager, but its handle is tied to the page in the same way.
        bindDisposable(page, ImMessageHelper.getInstance().subscribeSessionId(onNext));
    }

    public static Observable<List<String>> fetchOrderIdList() {
        // The observable is returned unsubscribed and is not bound to any page, so whoever
        // subscribes owns that subscription.
        return OrderDataManager.getInstance().getUnseenOrderIds();
    }

    public static void bindOrderCount(NovaPage page, Consumer<Integer> onNext) {
        bindDisposable(page, OrderDataManager.getInstance().observeNewOrderCount(onNext));
    }

    public static int getPendingCount() {
        // Reads the manager's new-order count, the same figure bindOrderCount streams.
        return OrderDataManager.getInstance().getNewOrderCount();
    }

    public static void bindPendingCount(NovaPage page, Consumer<Integer> onNext) {
        // Streams the ongoing-order count, which getSelectedCount reads as a one-off value.
        bindDisposable(page, OrderDataManager.getInstance().observeOngoingOrderCount(onNext));
    }

    public static int getSelectedCount() {
        return OrderDataManager.getInstance().getOngoingOrderCount();
    }

    // only tabs 1 and 2 can be selected
    public static void setOrderSelectedType(int type){
        // Any other value is ignored without logging, so the manager's selected tab only ever
        // changes to 1 or 2 through this path.
        if(type == 1 || type == 2) {
            OrderDataManager.getInstance().selectOrderTab(type);
        }
    }
    public static void bindSelectedCount(NovaPage page, Consumer<Integer> onNext) {
        bindDisposable(page, OrderDataManager.getInstance().observeSelectedTab(onNext));
    }

    public static int getOrderStatus() {
        // Returns the manager's selected tab, which setOrderSelectedType limits to 1 or 2 when set
        // from here.
        return OrderDataManager.getInstance().getSelectedTab();
    }

    public static void setSelectedOrderItem(OrderItemModel item) {
        // A null item is logged and dropped here, so the manager never receives null through this
        // method.
        if (item == null) {
            logger.debug("updateOrderSelectedItem item null", new Object[0]);
            return;
        }
        OrderDataManager.getInstance().selectOrderItem(item);
    }

    public static void bindOrderList(NovaPage page, Consumer<List<OrderItemModel>> onNext) {
        bindDisposable(page, OrderDataManager.getInstance().observeNewOrderList(onNext));
    }

    public static void bindSelectedOrders(NovaPage page, Consumer<List<OrderItemModel>> onNext) {
        bindDisposable(page, OrderDataManager.getInstance().observeOngoingOrderList(onNext));
    }

    public static List<OrderItemModel> getSelectedOrders() {
        // Returns the manager's new-order list; isSelectedOrdersEmpty checks the same list.
        return OrderDataManager.getInstance().getNewOrders();
    }

    public static boolean isSelectedOrdersEmpty() {
        return OrderDataManager.getInstance().getNewOrders().isEmpty();
    }

    public static List<OrderItemModel> getOrderList() {
        // Returns the ongoing-order list; isOrderListEmpty checks the same list.
        return OrderDataManager.getInstance().getOngoingOrders();
    }

    public static boolean isOrderListEmpty() {
        return OrderDataManager.getInstance().getOngoingOrders().isEmpty();
    }

    public static void bindOrderModel(NovaPage page, Consumer<OrderModel2> onNext) {
        bindDisposable(page, OrderDataManager.getInstance().observeHomeDetail(onNext));
    }

    public static void clearOrderSelection(){
        // Asks the manager to reload the selected order's detail rather than clearing any field
        // here.
        OrderDataManager.getInstance().reloadSelectedDetail();
    }

    public static void bindOrderModelByIds(NovaPage page, String orderId, String userId, Consumer<OrderModel2> onNext) {
        bindDisposable(page, OrderDataManager.getInstance().observeOrderDetail(orderId, userId, onNext));
    }

    public static void updateOrderIds(String orderId, String userId) {
        // Triggers a detail fetch for the pair; results arrive through a stream bound with
        // bindOrderModelByIds.
        OrderDataManager.getInstance().fetchOrderDetail(orderId, userId);
    }

    public static void bindSelectedOrder(NovaPage page, Consumer<OrderItemModel> onNext) {
        bindDisposable(page, OrderDataManager.getInstance().observeUnseenOrder(onNext));
    }

    public static void releaseOrderData() {
        // Delegates to the manager's timer-driven refresh.
        OrderDataManager.getInstance().refreshOnTimer();
    }

    public static void reloadOrderData() {
        OrderDataManager.getInstance().refreshOrderList();
        // The list refresh is requested before the selected detail reload.
        OrderDataManager.getInstance().reloadSelectedDetail();
    }

    // receive type 1 counts both lists, any other type only the ongoing list
    public static boolean hasPendingOrders(){
        // For example, with receive type 1, two new orders and no ongoing ones, the result is
        // true; with any other receive type the same lists give false, because only the ongoing
        // list is checked.
        if(OrderDataManager.getInstance().getReceiveType() == 1){
            return !isSelectedOrdersEmpty() || !isOrderListEmpty();
        }
        return !isOrderListEmpty();
    }

    public static void bindOrderDetail(NovaPage page, String orderId, int pickType,
                                       BaseRpcCallback<NullData> callback) {
        // Sends an acknowledgement with the given pick type through the manager's setAck; the
        // callback gets the result and the handle is bound to the page.
        bindDisposable(page, OrderDataManager.getInstance().setAck(orderId, pickType, callback));
    }

    public static void bindOrderRequest(NovaPage page, String orderId, String reMark,
                                        String cancelContent, String customReason,
                                        int status,
                                        BaseRpcCallback<NullData> callback) {
        // All cancel fields, including remark, reason text, custom reason and status, are passed
        // to the manager unchanged.
        bindDisposable(page, OrderDataManager.getInstance().cancelOrder(orderId, reMark, cancelContent, customReason, status, callback));
    }

    public static void bindOrderUpdate(NovaPage page, String orderId, int status,
                                       BaseRpcCallback<NullData> callback) {
        // Requests the delay through the manager's delayOrderTime with the given status value.
        bindDisposable(page, OrderDataManager.getInstance().delayOrderTime(orderId, status, callback));
    }

    //订单确认接单
    public static void confirmOrder(NovaPage page, @NonNull String orderId, BaseRpcCallback<OrderConfirmEntity> callback) {
        // An empty id is only logged; execution continues and the id is still sent.
        if (StringUtils.isEmpty(orderId)) {
            logger.error("confirmOrder orderId empty");
        }
        // The single id is wrapped in a one-element list so it goes through the same batchConfirm
        // path as confirmOrders.
        List<String> list = new ArrayList<>(1);
        list.add(orderId);
        bindDisposable(page, OrderDataManager.getInstance().batchConfirm(list, callback));
    }

    //批量订单接单
    public static void confirmOrders(NovaPage page, List<String> orderIds, BaseRpcCallback<OrderConfirmEntity> callback) {
        bindDisposable(page, OrderDataManager.getInstance().batchConfirm(orderIds, callback));
    }

    public static void cancelOrder(NovaPage page, String orderId,
                                   BaseRpcCallback<NullData> callback) {
        // Delegates to the manager's confirmOrderIn with the id and callback.
        bindDisposable(page, OrderDataManager.getInstance().confirmOrderIn(orderId, callback));
    }

    public static void refundOrder(NovaPage page, String orderId,
                                   BaseRpcCallback<NullData> callback) {
        // Delegates to the manager's confirmOrderReceipt.
        bindDisposable(page, OrderDataManager.getInstance().confirmOrderReceipt(orderId, callback));
    }

    public static void rejectOrder(NovaPage page, String orderId,
                                   BaseRpcCallback<NullData> callback) {
        // Delegates to the manager's confirmScratchCard.
        bindDisposable(page, OrderDataManager.getInstance().confirmScratchCard(orderId, callback));
    }

    public static void completeOrder(NovaPage page, String orderId,
                                     String remark, BaseRpcCallback<NullData> callback) {
        // Delegates to the manager's refundOrder, passing the remark through.
        bindDisposable(page, OrderDataManager.getInstance().refundOrder(orderId, remark, callback));
    }

    public static void submitOrderWithDetail(NovaPage page, String orderId, int status,
                                             @Nullable OrderTagModel tagModel,
                                             String cancelRemark,
                                             BaseRpcCallback<NullData> callback
    ){
        // Both reason fields stay null when no tag is given, so the request is sent with only the
        // status and remark.
        String reason = null;
        String cancelReason = null;
        if(tagModel != null){
            // The tag key becomes the reason code and the tag text becomes the readable cancel
            // reason.
            reason = tagModel.tagKey;
            cancelReason = tagModel.tagText;
        }

        bindDisposable(page, OrderDataManager.getInstance().processCustomerRequestCancel(orderId, status, reason, cancelReason, cancelRemark, callback));
    }


    public static void submitOrder(NovaPage page, String orderId, int status, String reason,
                                   String reasonText, BaseRpcCallback<NullData> callback) {
        // Reason code and text go straight to the manager's after-sale processing without any null
        // handling here.
        bindDisposable(page, OrderDataManager.getInstance().processAfterSale(orderId, status, reason, reasonText, callback));
    }

    public static void fetchCancelReasons(NovaPage page, int type, BaseRpcCallback<OrderCancelReasonEntity> callback) {
        // A start event with code 0 and an empty message is recorded before the request, so every
        // attempt is counted whether it succeeds or not.
        MerchantTrackHelper.trackMonitorBiz("order_cancel_reasons", 0, "");
        RepoLocator.getOrderRepo().getCancelReasonList(page, type, new BaseRpcCallback<OrderCancelReasonEntity>() {
            @Override
            public void onRpcSuccess(OrderCancelReasonEntity result) {
                // The callback is optional; when it is null the monitoring events below still
                // fire.
                if (callback != null) {
                    callback.onRpcSuccess(result);
                }
                // The caller is notified first, and only then is an empty reason list reported as
                // a "list_null" error event.
                if (CollectionUtil.isEmpty(result.list)) {
                    MerchantTrackHelper.trackMonitorBiz("order_cancel_reasons_error", 0, "list_null");
                }
            }

            @Override
            public void onRpcFailure(SFRpcException error) {
                if (callback != null) {
                    callback.onRpcFailure(error);
                }
                // The failure is recorded with the server error code and message, after the
                // callback has been notified.
                MerchantTrackHelper.trackMonitorBiz("order_cancel_reasons_error", error.getCode(), error.getMessage());
            }
        });
    }

    public static void fetchDelayDurations(NovaPage page, BaseRpcCallback<OrderDelayMealEntity> callback) {
        // Same pattern as fetchCancelReasons: start event, forward the result, then flag an empty
        // delayItems list or a failure.
        MerchantTrackHelper.trackMonitorBiz("order_delay_durations", 0, "");
        RepoLocator.getOrderRepo().getDelayTime(page, new BaseRpcCallback<OrderDelayMealEntity>() {
            @Override
            public void onRpcSuccess(OrderDelayMealEntity result) {
                if (callback != null) {
                    callback.onRpcSuccess(result);
                }
                if (CollectionUtil.isEmpty(result.delayItems)) {
                    MerchantTrackHelper.trackMonitorBiz("order_delay_durations_error", 0, "list_null");
                }
            }

            @Override
            public void onRpcFailure(SFRpcException error) {
                if (callback != null) {
                    callback.onRpcFailure(error);
                }
                MerchantTrackHelper.trackMonitorBiz("order_delay_durations_error", error.getCode(), error.getMessage());
            }
        });
    }

    public static void fetchRefundReasons(NovaPage page, BaseRpcCallback<OrderRefundReasonEntity> callback) {
        // Same pattern again, with the empty check done on the items list.
        MerchantTrackHelper.trackMonitorBiz("order_refund_reasons", 0, "");
        RepoLocator.getOrderRepo().getRefundReasonList(page, new BaseRpcCallback<OrderRefundReasonEntity>() {
            @Override
            public void onRpcSuccess(OrderRefundReasonEntity result) {
                if (callback != null) {
                    callback.onRpcSuccess(result);
                }
                if (CollectionUtil.isEmpty(result.items)) {
                    MerchantTrackHelper.trackMonitorBiz("order_refund_reasons_error", 0, "list_null");
                }
            }

            @Override
            public void onRpcFailure(SFRpcException error) {
                if (callback != null) {
                    callback.onRpcFailure(error);
                }
                MerchantTrackHelper.trackMonitorBiz("order_refund_reasons_error", error.getCode(), error.getMessage());
            }
        });
    }

    public static void queryOrderEntity(NovaPage page, String orderId, BaseRpcCallback<OrderAfterSaleEntity2> callback){
        // Passes the callback straight to the repository, so no monitoring events are emitted for
        // this request.
        RepoLocator.getOrderRepo().getOrderDetail(page, orderId, callback);
    }

    public static void fetchCustomerRefundInfo(NovaPage page, String orderId, BaseRpcCallback<RefundOptions> callback) {
        // On success the options are only forwarded; unlike the reason fetches, no empty-result
        // event is recorded.
        MerchantTrackHelper.trackMonitorBiz("order_customer_refund_info", 0, "");
        RepoLocator.getOrderRepo().getApplyInfo(page, orderId, new BaseRpcCallback<RefundOptions>() {
            @Override
            public void onRpcSuccess(RefundOptions options) {
                if (callback != null) {
                    callback.onRpcSuccess(options);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException error) {
                if (callback != null) {
                    callback.onRpcFailure(error);
                }
                MerchantTrackHelper.trackMonitorBiz("order_customer_refund_info_error", error.getCode(), error.getMessage());
            }
        });
    }

    public static Rpc fetchOrderHistory(NovaPage page, long startTime, long endTime, String showTime, String date,
                                        int offSet, int orderStatus, int refundStatus,
                                        BaseRpcCallback<OrderListResult> callback) {
        MerchantTrackHelper.trackMonitorBiz("order_history_list", 0, "");
        // The repository's Rpc handle is returned instead of being bound through bindDisposable,
        // so the caller must keep it if the request needs cancelling.
        return RepoLocator.getOrderRepo().getOrderHistory(page, startTime, endTime, showTime, date, offSet, orderStatus, refundStatus, new BaseRpcCallback<OrderListResult>() {
            @Override
            public void onRpcSuccess(OrderListResult result) {
                if (callback != null) {
                    callback.onRpcSuccess(result);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException error) {
                if (callback != null) {
                    callback.onRpcFailure(error);
                }
                MerchantTrackHelper.trackMonitorBiz("order_history_list_error", error.getCode(), error.getMessage());
            }
        });
    }

    /**
     * 搜索历史订单列表
     */
    public static Rpc searchOrders(NovaPage page, String orderId, int offSet,
                                   BaseRpcCallback<OrderListModel> callback) {
        MerchantTrackHelper.trackMonitorBiz("order_search", 0, "");
        // Like fetchOrderHistory, this returns the Rpc handle and records only the start and
        // failure events.
        return RepoLocator.getOrderRepo().searchOrders(page, orderId, offSet, new BaseRpcCallback<OrderListModel>() {
            @Override
            public void onRpcSuccess(OrderListModel result) {
                if (callback != null) {
                    callback.onRpcSuccess(result);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException error) {
                if (callback != null) {
                    callback.onRpcFailure(error);
                }
                MerchantTrackHelper.trackMonitorBiz("order_search_error", error.getCode(), error.getMessage());
            }
        });
    }

    /**
     * 用户请求保护号码
     *
     * @param callPhone      呼叫的手机号
     * @param dstPhone       被呼叫的手机号
     * @param userPhoneCount 号码拨打次数
     */
    public static void requestProtectionNumber(NovaPage page, String orderId,
                                               String callPhone,
                                               String dstPhone, int userPhoneCount,
                                               BaseRpcCallback<OrderProtectionNumResultEntity> callback) {
        // Forwards all arguments and the callback to the repository's preCall without any
        // monitoring.
        RepoLocator.getOrderRepo().preCall(page, orderId, callPhone, dstPhone, userPhoneCount, callback);
    }

    public static void setSelectionFlag(boolean selectionFlag) {
        OrderDomain.selectionFlag = selectionFlag;
    }

    public static boolean isSelectionFlag() {
        return selectionFlag;
    }

    // Java chooses this overload or the Disposable one from the static type that the manager or
    // helper method returns.
    private static void bindDisposable(NovaPage page, Cancelable task) {
        attachSubscriber(page, task);
    }

    private static void attachSubscriber(NovaPage page, Cancelable flowSubscriber){
        // With a null page nothing is registered, so the task is never tied to any lifecycle and
        // keeps running until it is cancelled some other way.
        if(page != null){
            page.getLifecycle().addObserver(flowSubscriber);
        }
    }

    private static void bindDisposable(NovaPage page, io.reactivex.disposables.Disposable disposable) {
        // A raw Rx Disposable cannot be added to the lifecycle directly, so it is wrapped in
        // DisposableCanceller first.
        DisposableCanceller canceller = new DisposableCanceller(disposable);
        attachSubscriber(page, canceller);
    }
}
