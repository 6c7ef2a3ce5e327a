/*
 * Implements OrderRepo by forwarding each call to the OrderService instance from
 * MerchantRpcServices.orderService(), with no caching or extra logic of its own. Methods without a
 * callback return the service's result as is. Callback methods pass the callback through, then
 * hand the returned Rpc to attachRpc from Repo only if the NovaPage is non-null. The class also
 * fills in values its callers do not pass: pageSize 20 for history and search, and source 1 for
 * order detail.
 */
package com.garmetro.didi.global.merchant.business.order.repo;

import android.annotation.SuppressLint;

import com.didi.app.nova.skeleton.NovaPage;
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
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;

@SuppressLint("ParameterNumber")
public class OrderRepoImpl extends OrderRepo {

    @Override
    public NewOrderUpdate getNewOrders() {
        // orderService() is fetched on every call rather than kept in a field, so each method uses
        // whatever instance MerchantRpcServices returns at that moment.
        return MerchantRpcServices.orderService().getNewOrders();
    }

    @Override
    public DailyOrdersEntity getDailyOrders() {
        return MerchantRpcServices.orderService().getDailyOrders();
    }

    @Override
    public OrderDetailEntity getShopOrderDetail(String orderId, String brandMerchantIds) {
        // Uses the two-string OrderService.getOrderDetail overload, so brandMerchantIds is sent as
        // the shopId field and the reply is OrderDetailEntity.
        return MerchantRpcServices.orderService().getOrderDetail(orderId, brandMerchantIds);
    }

    @Override
    public NullData setAckEvent(String orderId, int ackId) {
        // ackEventStatus 固定传 1
        return MerchantRpcServices.orderService().setAckEvent(orderId, ackId, 1);
    }

    @Override
    public NullData cancelOrderV2(String orderId,
                                  String cancelReason,
                                  String cancelReasonId,
                                  String soldOutItemIds,
                                  int soldOutType) {
        return MerchantRpcServices.orderService().cancelOrderV2(orderId, cancelReason, cancelReasonId, soldOutItemIds, soldOutType);
    }

    @Override
    public NullData delayMeal(String orderId, int delayTime) {
        return MerchantRpcServices.orderService().delayMeal(orderId, delayTime);
    }

    @Override
    public OrderConfirmEntity confirmOrders(String orderIds, int status) {
        // orderIds is passed through as one string and status becomes the confirmMethod field; no
        // splitting or joining of ids happens here.
        return MerchantRpcServices.orderService().confirmOrders(orderIds, status);
    }

    @Override
    public NullData prepareOrder(String orderId) {
        return MerchantRpcServices.orderService().prepareOrder(orderId);
    }

    @Override
    public NullData payConfirm(String orderId) {
        return MerchantRpcServices.orderService().payConfirm(orderId);
    }

    @Override
    public NullData completeOrder(String orderId) {
        return MerchantRpcServices.orderService().completeOrder(orderId);
    }

    @Override
    public NullData fullRefund(String orderId, String reason) {
        return MerchantRpcServices.orderService().fullRefund(orderId, reason);
    }

    @Override
    public NullData applyCancel(String orderId, int applyType, String reasonId, String reason, String sysOrderUid) {
        return MerchantRpcServices.orderService().applyCancel(orderId, applyType, reasonId, reason, sysOrderUid);
    }

    @Override
    public NullData applyRefund(String orderId, int applyType, String reason, String sysOrderUid) {
        // Reorders the arguments to fit the service signature (orderId, reason, applyType,
        // applyId). For example, applyRefund("A1", 2, "late", "U9") sends orderId=A1, reason=late,
        // applyType=2 and applyId=U9.
        return MerchantRpcServices.orderService().applyRefund(orderId, reason, applyType, sysOrderUid);
    }

    @Override
    public void getCancelReasonList(NovaPage novaPage, int deliveryType, BaseRpcCallback<OrderCancelReasonEntity> callback) {
        // The service call is made before the null check, so with a null novaPage the request is
        // still issued but its Rpc is not attached to any page. The same pattern repeats in every
        // callback method below.
        Rpc rpc = MerchantRpcServices.orderService().getCancelReasonList(deliveryType, callback);
        if (novaPage != null) {
            attachRpc(novaPage, rpc);
        }
    }

    @Override
    public void getDelayTime(NovaPage novaPage, BaseRpcCallback<OrderDelayMealEntity> callback) {
        Rpc rpc = MerchantRpcServices.orderService().getDelayTime(callback);
        if (novaPage != null) {
            attachRpc(novaPage, rpc);
        }
    }

    @Override
    public void getRefundReasonList(NovaPage novaPage, BaseRpcCallback<OrderRefundReasonEntity> callback) {
        Rpc rpc = MerchantRpcServices.orderService().getRefundReasonList(callback);
        if (novaPage != null) {
            attachRpc(novaPage, rpc);
        }
    }

    @Override
    public void getOrderDetail(NovaPage novaPage, String orderId, BaseRpcCallback<OrderAfterSaleEntity2> callback) {
        // Calls the three-argument overload with source fixed at 1, which sends source and
        // orderId, sends no shopId, and parses OrderAfterSaleEntity2.
        Rpc rpc = MerchantRpcServices.orderService().getOrderDetail(1, orderId, callback);
        if (novaPage != null) {
            attachRpc(novaPage, rpc);
        }
    }

    @Override
    public void getApplyInfo(NovaPage novaPage, String orderId, BaseRpcCallback<RefundOptions> callback) {
        Rpc rpc = MerchantRpcServices.orderService().getApplyInfo(orderId, callback);
        if (novaPage != null) {
            attachRpc(novaPage, rpc);
        }
    }

    @Override
    public Rpc getOrderHistory(NovaPage novaPage, long startDate, long endDate, String startDateStr, String endDateStr, int page, int type, int afterSaleType, BaseRpcCallback<OrderListResult> callback) {
        // pageSize is fixed at 20, so a request for page 3 carries page=3 and pageSize=20. The Rpc
        // is returned whether or not it was attached.
        Rpc rpc = MerchantRpcServices.orderService().getOrderHistory(startDate, endDate, startDateStr, endDateStr, page, 20, type, afterSaleType, callback);
        if (novaPage != null) {
            attachRpc(novaPage, rpc);
        }
        return rpc;
    }

    @Override
    public Rpc searchOrders(NovaPage novaPage, String query, int page, BaseRpcCallback<OrderListModel> callback) {
        // Uses the same fixed page size of 20 as getOrderHistory.
        Rpc rpc = MerchantRpcServices.orderService().searchOrders(query, page, 20, callback);
        if (novaPage != null) {
            attachRpc(novaPage, rpc);
        }
        return rpc;
    }

    @Override
    public void preCall(NovaPage novaPage, String orderId, String shopId, String callingUserPhone, int type,
                        BaseRpcCallback<OrderProtectionNumResultEntity> callback) {
        // shopId is forwarded unchanged into the service's callingCode parameter. The Rpc is
        // attached only when novaPage is non-null and is not returned.
        Rpc rpc = MerchantRpcServices.orderService().preCall(orderId, shopId, callingUserPhone, type, callback);
        if (novaPage != null) {
            attachRpc(novaPage, rpc);
        }
    }
}
