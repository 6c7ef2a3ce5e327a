/*
 * Loads one order's detail. Before the network call, any cached copy is republished through
 * onOrderDetailChanged. The detail is then fetched from the order repo with the given source.
 * Success overwrites the cache entry. Failure records the error code and message against the order
 * id in the cache and sends a monitor event, so the cache reflects the latest attempt either way.
 */
package com.garmetro.didi.global.merchant.business.order.task;

import androidx.annotation.NonNull;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.business.order.cache.OrderCacheManager;
import com.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity;
import com.garmetro.didi.global.merchant.business.order.manager.OrderDataManager;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class PullOrderDetailTask extends BaseOrderTask {
    private String orderId;
    private String source;
    /**
     * Set only in fetchOrderDetail to the cached copy read before the request; it is null when
     * nothing was cached.
     */
    private OrderModel2 orderModel;

    public PullOrderDetailTask(@NonNull String orderId, String source, BaseRpcCallback<OrderDetailEntity> callback) {
        super(callback);
        this.orderId = orderId;
        this.source = source;
    }

    @Override
    public String getCategory() {
        return orderId;
    }

    @Override
    protected OrderDetailEntity execute() {
        return fetchOrderDetail();
    }

    @Override
    protected void onProcessData(Object data) {
        OrderDetailEntity responseEntity = (OrderDetailEntity) data;
        cacheOrderDetail(responseEntity);
    }

    @Override
    protected void onProcessException(SFRpcException e) {
        super.onProcessException(e);

        // The error is stored under this order id, next to where a successful result would be
        // cached.
        OrderCacheManager.getInstance().updateOrderDetailError(orderId, e.getCode(), e.getMessage());
        MerchantTrackHelper.trackMonitorWithOrderId("order_detail_error", e.getCode(), e.getMessage(), orderId);
    }

    protected OrderDetailEntity fetchOrderDetail() {
        // Called from execute inside onWorkThread, so onOrderDetailChanged runs there too, before
        // the request goes out.
        orderModel = OrderCacheManager.getInstance().getOrderDetail(orderId);
        if (orderModel != null) {
            OrderDataManager.getInstance().onOrderDetailChanged(orderModel);
        }
        mLogger.logInfo("execute orderId: %1$s", orderId);
        // source is passed through unchanged and has no non-null annotation.
        return RepoLocator.getOrderRepo().getShopOrderDetail(orderId, source);
    }

    protected void cacheOrderDetail(OrderDetailEntity item) {
        OrderCacheManager.getInstance().updateOrderDetail(item);
    }

    @Override
    protected String getTag() {
        return "PullOrderDetailTaskTAG";
    }
}
