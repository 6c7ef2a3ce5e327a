/*
 * Fetches the new-order list from the order repo while onWorkThread runs. On success the list is
 * written into OrderCacheManager before onMainThread hands it to the callback. Fetching and
 * caching are split into protected methods, so a subclass can replace either step. A failure gets
 * only the base logging.
 */
package com.garmetro.didi.global.merchant.business.order.task;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.order.repo.OrderRepoImpl;
import com.garmetro.didi.global.merchant.business.order.cache.OrderCacheManager;
import com.garmetro.didi.global.merchant.business.order.entity.NewOrderUpdate;

public class PullNewOrderListTask extends BaseOrderTask {

    public PullNewOrderListTask(BaseRpcCallback callback) {
        super(callback);
    }

    @Override
    protected NewOrderUpdate execute() {
        return fetchNewOrders();
    }

    @Override
    protected void onProcessData(Object data) {
        // The supertype is raw, so the result arrives as Object and is cast to the type execute
        // returns.
        NewOrderUpdate newOrders = (NewOrderUpdate) data;
        cacheNewOrders(newOrders);
    }

    protected NewOrderUpdate fetchNewOrders() {
        mLogger.logInfo("execute");
        return RepoFactory.getRepo(OrderRepoImpl.class).getNewOrders();
    }

    protected void cacheNewOrders(NewOrderUpdate newOrderUpdate) {
        OrderCacheManager.getInstance().updateNewOrders(newOrderUpdate);
    }

    @Override
    protected String getTag() {
        return "PullNewOrderListTaskTAG";
    }
}
