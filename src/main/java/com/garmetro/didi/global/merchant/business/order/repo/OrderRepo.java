/*
 * Declares the order operations as an abstract Repo<Void> whose every method body throws
 * RuntimeException, so a method works only where a subclass overrides it. OrderRepoImpl overrides
 * all of them by calling OrderService. Methods without a NovaPage return their result directly.
 * Methods taking a NovaPage and a BaseRpcCallback deliver results through the callback. Several
 * signatures are narrower than the matching OrderService calls because the implementation supplies
 * fixed values.
 */
package com.garmetro.didi.global.merchant.business.order.repo;

import android.annotation.SuppressLint;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.business.order.entity.DailyOrdersEntity;
import com.garmetro.didi.global.merchant.business.order.entity.NewOrderUpdate;
import com.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2;
import com.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderListModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderListResult;
import com.garmetro.didi.global.merchant.business.order.model.OrderProtectionNumResultEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity;
import com.garmetro.didi.global.merchant.business.order.model.RefundOptions;

/**
 * Repo接口声明.
 */
public abstract class OrderRepo extends Repo<Void> {

    /**
     * Calling this on the base class, or on a subclass that does not override it, throws at once
     * and makes no request.
     */
    public NewOrderUpdate getNewOrders() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public DailyOrdersEntity getDailyOrders() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Unlike getOrderDetail below, this takes the order id and the value sent as shopId, and
     * returns OrderDetailEntity directly.
     */
    public OrderDetailEntity getShopOrderDetail(String orderId, String brandMerchantIds) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Takes no ackEventStatus; the implementation supplies it.
     */
    public NullData setAckEvent(String orderId, int ackId) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * The arguments are forwarded in this same order to OrderService.cancelOrderV2, so
     * soldOutItemIds stays a single string and soldOutType an int.
     */
    @SuppressLint("ParameterNumber")
    public NullData cancelOrderV2(String orderId,
                                  String cancelReason,
                                  String cancelReasonId,
                                  String soldOutItemIds,
                                  int soldOutType) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public NullData delayMeal(String orderId, int delayTime) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public OrderConfirmEntity confirmOrders(String orderIds, int status) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public NullData prepareOrder(String orderId) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public NullData payConfirm(String orderId) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public NullData completeOrder(String orderId) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public NullData fullRefund(String orderId, String reason) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    @SuppressLint("ParameterNumber")
    public NullData applyCancel(String orderId, int applyType, String recaseId, String recase, String sysOrderUid) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Parameter order here, with applyType before recase, differs from OrderService.applyRefund,
     * which takes reason before applyType. The implementation reorders them.
     */
    @SuppressLint("ParameterNumber")
    public NullData applyRefund(String orderId, int applyType, String recase, String sysOrderUid) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Returns nothing, so a caller cannot keep the request's Rpc. The NovaPage may be null, in
     * which case the implementation skips attaching the request to a page.
     */
    public void getCancelReasonList(NovaPage novaPage, int deliveryType, BaseRpcCallback<OrderCancelReasonEntity> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public void getDelayTime(NovaPage novaPage, BaseRpcCallback<OrderDelayMealEntity> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public void getRefundReasonList(NovaPage novaPage, BaseRpcCallback<OrderRefundReasonEntity> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Has no source argument; the implementation always sends source 1 to /order/detail.
     */
    public void getOrderDetail(NovaPage novaPage, String orderId, BaseRpcCallback<OrderAfterSaleEntity2> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public void getApplyInfo(NovaPage novaPage, String orderId, BaseRpcCallback<RefundOptions> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Unlike the service call there is no pageSize here; the implementation fixes it at 20 and
     * returns the service's Rpc to the caller.
     */
    @SuppressLint("ParameterNumber")
    public Rpc getOrderHistory(NovaPage novaPage, long startDate, long endDate, String startDateStr, String endDateStr,
                               int page, int type, int afterSaleType, BaseRpcCallback<OrderListResult> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Also has no pageSize, which the implementation fixes at 20, and it returns the service's
     * Rpc.
     */
    public Rpc searchOrders(NovaPage novaPage, String query, int page, BaseRpcCallback<OrderListModel> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * The value passed as shopId becomes the callingCode form field in OrderService.preCall.
     */
    @SuppressLint("ParameterNumber")
    public void preCall(NovaPage novaPage, String orderId, String shopId, String callingUserPhone, int type, BaseRpcCallback<OrderProtectionNumResultEntity> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }
}
