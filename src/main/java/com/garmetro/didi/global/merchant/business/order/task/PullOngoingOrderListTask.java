/*
 * Fetches the daily ongoing orders from the order repo while onWorkThread runs. On success they
 * are stored in OrderCacheManager before onMainThread hands them to the callback. Fetching and
 * caching are separate protected methods, so a subclass can override either one. A failure gets
 * only the base logging.
 */
package com.garmetro.didi.global.merchant.business.order.task;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.order.repo.OrderRepoImpl;
import com.garmetro.didi.global.merchant.business.order.cache.OrderCacheManager;
import com.garmetro.didi.global.merchant.business.order.entity.DailyOrdersEntity;

public class PullOngoingOrderListTask extends BaseOrderTask {

    public PullOngoingOrderListTask(BaseRpcCallback callback) {
        super(callback);
    }

    @Override
    protected DailyOrdersEntity execute() {
        return fetchOngoingOrders();
    }

    @Override
    protected void onProcessData(Object data) {
        // The supertype is raw, so the data is cast back to the DailyOrdersEntity that execute
        // returned.
        DailyOrdersEntity data1 = (DailyOrdersEntity) data;
        cacheOngoingOrders(data1);
    }

    protected DailyOrdersEntity fetchOngoingOrders() {
        mLogger.logInfo("execute");
        return RepoFactory.getRepo(OrderRepoImpl.class).getDailyOrders();
    }

    protected void cacheOngoingOrders(DailyOrdersEntity dailyOrder) {
        OrderCacheManager.getInstance().updateOngoingOrders(dailyOrder);
    }

    @Override
    protected String getTag() {
        return "PullOngoingOrderListTaskTAG";
    }
}
