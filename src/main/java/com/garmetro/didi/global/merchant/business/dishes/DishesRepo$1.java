package com.garmetro.didi.global.merchant.business.dishes;

import com.didi.app.nova.skeleton.repo.Resource;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuListEntity;

/**
 * Callback for the menu request: success goes to menuPublisher, failure goes to resultPublisher as
 * an error Resource.
 */
class DishesRepo$1 extends BaseRpcCallback<DishesMenuListEntity> {
    final DishesRepo this$0;

    DishesRepo$1(DishesRepo dishesRepo) {
        this.this$0 = dishesRepo;
    }

    @Override
    public void onRpcSuccess(DishesMenuListEntity dishesMenuListEntity) {
        // Logs the whole entity as JSON, so the log line grows with the menu.
        this.this$0.logger.info("getMenuAndCate success, data = " + JsonUtils.toJson(dishesMenuListEntity));
        this.this$0.menuPublisher.onNext(dishesMenuListEntity);
    }

    @Override
    public void onRpcFailure(SFRpcException sFRpcException) {
        // Base failure handling runs first, then the code and message are forwarded.
        super.onRpcFailure(sFRpcException);
        this.this$0.logger.info("getMenuAndCate fail, exception = " + sFRpcException.getMessage());
        this.this$0.resultPublisher.onNext(Resource.error(sFRpcException.getCode(), sFRpcException.getMessage()));
    }
}
