/*
 * Declares the order endpoints as an RpcService interface: each method maps to one POST path,
 * sends its @Param arguments as form fields through FormBodySerializer, and turns the reply into
 * the return or callback type through ResponseDeserializer. Methods that return an entity or
 * NullData take no callback and give the parsed result back as the return value. Methods that take
 * a BaseRpcCallback return an Rpc and mark the callback with @TargetThread(ThreadType.MAIN). Two
 * paths appear twice with different parameters, /order/setAckEvent and /order/detail. The @Param
 * key, not the Java name, is what goes over the wire, so status is sent as ackEventStatus and
 * shopId as callingCode; OrderRepoImpl reaches this interface through
 * MerchantRpcServices.orderService().
 */
package com.garmetro.didi.global.merchant.business.order;

import android.annotation.SuppressLint;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didi.global.merchant.foundation.model.NullData;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Param;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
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
import com.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity;

/**
 * description: 订单相关的Rpc接口
 */
public interface OrderService extends RpcService {

    /**
     * Returns NullData to the caller rather than through a callback; orderId, ackId and status go
     * out as the form fields orderId, ackId and ackEventStatus. OrderRepoImpl.setAckEvent calls
     * this overload.
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/setAckEvent")
    @Deserialization(ResponseDeserializer.class)
    NullData setAckEvent(@Param("orderId") String orderId,
                         @Param("ackId") int ackId,
                         @Param("ackEventStatus") int status);

    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/setAckEvent")
    @Deserialization(ResponseDeserializer.class)
    Rpc setAckEvent(@Param("orderId") String orderId,
                    @Param("ackId") int ackId,
                    @Param("ackEventStatus") int status,
                    @TargetThread(ThreadType.MAIN) BaseRpcCallback<NullData> callback);


    /**
     * 获取历史订单列表
     *
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param page          页码
     * @param pageSize      每页数量
     * @param type          查询类型
     * @param afterSaleType 售后类型
     * @param callback      回调接口
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/bench/order/history")
    @Deserialization(ResponseDeserializer.class)
    Rpc getOrderHistory(@Param("startTime") long startTime,
                        @Param("endTime") long endTime,
                        @Param("startTimeStr") String startTimeStr,
                        @Param("endTimeStr") String endTimeStr,
                        @Param("page") int page,
                        @Param("pageSize") int pageSize,
                        @Param("type") int type,
                        @Param("afterSaleType") int afterSaleType,
                        @TargetThread(ThreadType.MAIN) BaseRpcCallback<OrderListResult> callback);

    /**
     * deliveryType is the only form field sent. The reply is parsed as OrderCancelReasonEntity and
     * passed to the callback. OrderRepoImpl.getCancelReasonList attaches the returned Rpc to a
     * page when one is given.
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/cancelReasonListV2")
    @Deserialization(ResponseDeserializer.class)
    Rpc getCancelReasonList( @Param("deliveryType") int deliveryType,
                             @TargetThread(ThreadType.MAIN) BaseRpcCallback<OrderCancelReasonEntity> callback);

    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/delayTime")
    @Deserialization(ResponseDeserializer.class)
    Rpc getDelayTime(@TargetThread(ThreadType.MAIN) BaseRpcCallback<OrderDelayMealEntity> callback);


    /**
     * Has no parameters and no callback, so the NewOrderUpdate comes back as the method's return
     * value; OrderRepoImpl.getNewOrders returns it unchanged.
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/bench/order/newOrders")
    @Deserialization(ResponseDeserializer.class)
    NewOrderUpdate getNewOrders();

    /**
     * Same shape as getNewOrders: it sends no fields and takes no callback, and the
     * DailyOrdersEntity is the return value that OrderRepoImpl.getDailyOrders passes through.
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/bench/order/dailyOrders")
    @Deserialization(ResponseDeserializer.class)
    DailyOrdersEntity getDailyOrders();

    /**
     * 订单详情接口
     *
     * @param orderId          订单id
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/detail")
    @Deserialization(ResponseDeserializer.class)
    OrderDetailEntity getOrderDetail(@Param("orderId") String orderId,
                                     @Param("shopId") String brandMerchantIds);

    /**
     * Second method on /order/detail, told apart from the two-string overload above by its int
     * first parameter and its callback. It sends source and orderId but no shopId, and parses the
     * reply as OrderAfterSaleEntity2 rather than OrderDetailEntity. OrderRepoImpl.getOrderDetail
     * calls it with source 1, while getShopOrderDetail uses the overload above.
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/detail")
    @Deserialization(ResponseDeserializer.class)
    Rpc getOrderDetail(@Param("source") int source,
                       @Param("orderId") String orderId,
                       @TargetThread(ThreadType.MAIN) BaseRpcCallback<OrderAfterSaleEntity2> callback);

    /**
     * 搜索订单
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/bench/order/search")
    @Deserialization(ResponseDeserializer.class)
    Rpc searchOrders(@Param("query") String query,
                     @Param("page") int page,
                     @Param("pageSize") int pageSize,
                     @TargetThread(ThreadType.MAIN) BaseRpcCallback<OrderListModel> callback);

    /**
     * 申请取消订单
     *
     * @param orderId     订单id
     * @param applyType   申请类型
     * @param reasonId    取消原因id
     * @param reason      取消原因
     * @param sysOrderUid 申请id
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/applyCancel")
    @Deserialization(ResponseDeserializer.class)
    NullData applyCancel(@Param("orderId") String orderId,
                         @Param("applyType") int applyType,
                         @Param("reasonId") String reasonId,
                         @Param("reason") String reason,
                         @Param("applyId") String sysOrderUid);

    /**
     * 申请退款
     *
     * @param orderId     订单id
     * @param applyType   申请类型
     * @param reason      申请退款原因
     * @param sysOrderUid 申请退款id
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/applyRefund")
    @Deserialization(ResponseDeserializer.class)
    NullData applyRefund(@Param("orderId") String orderId,
                         @Param("reason") String reason,
                         @Param("applyType") int applyType,
                         @Param("applyId") String sysOrderUid);

    /**
     * Posts only orderId to /order/applyInfo and passes the parsed RefundOptions to the callback.
     * It differs in shape from applyRefund, which returns NullData directly and takes no callback.
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/applyInfo")
    @Deserialization(ResponseDeserializer.class)
    Rpc getApplyInfo(@Param("orderId") String orderId,
                     @TargetThread(ThreadType.MAIN) BaseRpcCallback<RefundOptions> callback);


    /**
     * 获取退款原因列表
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/refund/refundReasonList")
    @Deserialization(ResponseDeserializer.class)
    Rpc getRefundReasonList(@TargetThread(ThreadType.MAIN) BaseRpcCallback<OrderRefundReasonEntity> callback);

    /**
     * 退款接口
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/fullrefundV2")
    @Deserialization(ResponseDeserializer.class)
    NullData fullRefund(@Param("orderId") String orderId,
                        @Param("reason") String reason);

    /**
     * 完成订单接口
     *
     * @param orderId 订单的业务ID
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("order/complate")
    @Deserialization(ResponseDeserializer.class)
    NullData completeOrder(@Param("orderId") String orderId);

    /**
     * 确认支付
     *
     * @param orderId 订单的业务ID
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/payConfirm")
    @Deserialization(ResponseDeserializer.class)
    NullData payConfirm(@Param("orderId") String orderId);

    /**
     * 打印小票接口，通过参数区分打印模版
     *
     * @param orderId      订单id
     * @param printType    打印类型
     * @param ticketType   打印机类型
     * @param manufacturer 打印机厂商
     * @param printerModel 打印机型号
     * @param shopName     店铺名称
     * @param ticketSize   小票大小
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/ticket/printer")
    @Deserialization(ResponseDeserializer.class)
    @SuppressLint("ParameterNumber")
    TicketInstructionEntity printTicket(@Param("orderId") String orderId,
                                        @Param("printType") int printType,
                                        @Param("ticketType") int ticketType,
                                        @Param("manufacturer") String manufacturer,
                                        @Param("printerModel") String printerModel,
                                        @Param("shopName") String shopName,
                                        @Param("ticketSize") int ticketSize);


    /**
     * 准备出餐接口
     *
     * @param orderId 订单的业务ID
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/prepared")
    @Deserialization(ResponseDeserializer.class)
    NullData prepareOrder(@Param("orderId") String orderId);

    /**
     * 取消订单接口
     *
     * @param orderId      订单的业务ID
     * @param cancelReason 订单的取消原因
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/cancelV2")
    @Deserialization(ResponseDeserializer.class)
    @SuppressLint("ParameterNumber")
    NullData cancelOrderV2(@Param("orderId") String orderId,
                           @Param("reason") String cancelReason,
                           @Param("reasonId") String cancelReasonId,
                           @Param("soldOutItemIds") String soldOutItemIds,
                           @Param("soldOutType") int soldOutType);

    /**
     * 确认订单接口
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/confirm")
    @Deserialization(ResponseDeserializer.class)
    OrderConfirmEntity confirmOrders(@Param("orderIds") String orderIds,
                                   @Param("confirmMethod") int status);

    /**
     * 延时出餐
     *
     * @param orderId   订单的业务ID
     * @param delayTime 延时时长
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/order/delayMeal")
    @Deserialization(ResponseDeserializer.class)
    NullData delayMeal(@Param("orderId") String orderId,
                       @Param("delayTime") int delayTime);
    /**
     * 获取虚拟号接口
     */
    @Post
    @Serialization(FormBodySerializer.class)
    @Path("/virtualtel/preCall")
    @Deserialization(ResponseDeserializer.class)
    Rpc preCall(@Param("orderId") String orderId,
             @Param("callingCode") String shopId,
             @Param("userPhone") String callingUserPhone,
             @Param("callUserType") int type,
                  @TargetThread(ThreadType.MAIN) BaseRpcCallback<OrderProtectionNumResultEntity> callback) ;
}
