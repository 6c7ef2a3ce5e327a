/*
 * Base for a task that applies one action to one order. On success it evicts that order's cached
 * detail and asks OrderDataManager to refresh it; a failure gets only the base logging. Subclasses
 * still supply execute and getTag.
 */
package com.garmetro.didi.global.merchant.business.order.task;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.business.order.cache.OrderCacheManager;
import com.garmetro.didi.global.merchant.business.order.manager.OrderDataManager;

public abstract class OrderActionTask<T> extends BaseOrderTask<T> {

    private String mOrderId;
    private int mActionType;

    public OrderActionTask(String orderId, int actionType, BaseRpcCallback<T> callback) {
        super(callback);
        this.mOrderId = orderId;
        this.mActionType = actionType;
    }

    @Override
    public String getCategory() {
        // int plus String concatenates, so action 3 on order "abc" gives the category "3abc".
        return mActionType + mOrderId;
    }

    @Override
    protected void onProcessData(T data) {
        // The eviction happens first, so the cached detail is gone by the time the refresh is
        // requested.
        OrderCacheManager.getInstance().deleteOrderDetail(mOrderId);
        OrderDataManager.getInstance().refreshOrderDetail(mOrderId);
    }

    @Override
    protected void onProcessException(SFRpcException e) {
        super.onProcessException(e);
    }
}
