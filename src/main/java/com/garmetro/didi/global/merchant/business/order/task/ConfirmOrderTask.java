/*
 * Confirms a batch of orders. execute serialises the ids to JSON, maps the stored receive type to
 * the value sent to the server, and calls the order repo. On success, onProcessData removes the
 * confirmed ids from the new-order cache and announces and refreshes the first confirmed order. On
 * failure a monitor event is sent. orderIdsText is written in execute and read by both hooks, so
 * those hooks rely on execute having run on the same instance.
 */
package com.garmetro.didi.global.merchant.business.order.task;

import androidx.annotation.NonNull;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.business.order.repo.OrderRepoImpl;
import com.garmetro.didi.global.merchant.business.order.cache.OrderCacheManager;
import com.garmetro.didi.global.merchant.business.order.manager.OrderDataManager;
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.didi.soda.nova.util.json.JsonUtils;

import java.util.List;

/**
 * The supertype is raw, so onProcessData receives Object and casts it.
 */
public class ConfirmOrderTask extends BaseOrderTask {

    private List<String> orderIds;
    private String orderIdsText;

    public ConfirmOrderTask(@NonNull List<String> orderIds, BaseRpcCallback<OrderConfirmEntity> callback) {
        super(callback);
        this.orderIds = orderIds;
    }

    @Override
    public String getCategory() {
        // The category is the list's toString; for example, ids a and b give "[a, b]".
        return orderIds.toString();
    }

    @Override
    protected OrderConfirmEntity execute() {
        orderIdsText = JsonUtils.toJson(orderIds);
        // The stored value is logged as read and then remapped below: 0 becomes 1, 1 becomes 2,
        // and any other value, such as 5, becomes -1.
        int receiveType = OrderDataManager.getInstance().getReceiveType();

        mLogger.logInfo("execute orderIds: %1$s, receiveType: %2$d", orderIdsText, receiveType);
        // The start event carries code 0, an empty message and the JSON id list.
        MerchantTrackHelper.trackMonitorWithOrderId("order_confirm", 0, "", orderIdsText);

        // 转换为提交给服务端的接单类型
        if (receiveType == 0) {
            receiveType = 1;
        } else if (receiveType == 1) {
            receiveType = 2;
        } else {
            receiveType = -1;
        }
        return RepoFactory.getRepo(OrderRepoImpl.class)
                .confirmOrders(orderIdsText, receiveType);
    }

    @Override
    protected void onProcessData(Object data) {
        OrderConfirmEntity order = (OrderConfirmEntity) data;
        // Records on the result exactly what was sent; for example, ids a and b give ["a","b"].
        order.submitIds = orderIdsText;
        // Caches change only when the server lists confirmed ids; ids it did not confirm stay in
        // the new-order cache.
        if (!CollectionUtil.isEmpty(order.confirmedIds)) {
            // 删除新订单缓存
            OrderCacheManager.getInstance().deleteNewOrders(order.confirmedIds);
            // Only the first confirmed id is announced and refreshed; with confirmedIds [a, b], b
            // gets neither call.
            OrderDataManager.getInstance().onOrderDetailChanged(OrderModel2.create(order.confirmedIds.get(0)));
            // The lists come again, with the tabs' counts, as after the other order actions.
            OrderDataManager.getInstance().refreshOrderDetail(order.confirmedIds.get(0));
        }
    }

    @Override
    protected void onProcessException(SFRpcException e) {
        super.onProcessException(e);

        // The failure event carries the server code and message together with the JSON id list
        // that was sent.
        MerchantTrackHelper.trackMonitorWithOrderId("order_confirm_error", e.getCode(), e.getMessage(), orderIdsText);
    }

    @Override
    protected String getTag() {
        return "ConfirmOrderTaskTAG";
    }
}
