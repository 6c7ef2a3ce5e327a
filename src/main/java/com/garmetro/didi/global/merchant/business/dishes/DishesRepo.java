/*
 * Repository for dish data. It owns three RxJava processors, creating them in onCreate and
 * completing them in onDestroy, plus a local storage for a guideline flag. fetchSoldOutItems sends
 * the sold-out query with the given callback and ties the call to a page when one is passed.
 * MenuCallback feeds a menu response into menuPublisher and turns a failure into an error Resource
 * on resultPublisher. The Repo value itself is unused: setValue always throws.
 */
package com.garmetro.didi.global.merchant.business.dishes;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.app.nova.skeleton.repo.Resource;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.soda.nova.util.json.JsonUtils;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity;
import com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity;
import com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuListEntity;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;

import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.List;

public class DishesRepo extends Repo<Void> {
    Logger logger = Logger.getLogger("DishesRepo");

    private DishesGuidelineStorage guidelineStorage;
    PublishProcessor<Resource> resultPublisher;

    PublishProcessor<DishesMenuListEntity> menuPublisher;
    /**
     * Unlike the publish processors, a BehaviorProcessor replays its latest item to each new
     * subscriber.
     */
    private BehaviorProcessor<DishesCategoryEntity> categoryBehavior;

    @Override
    protected void onCreate() {
        super.onCreate();
        categoryBehavior = BehaviorProcessor.create();
        menuPublisher = PublishProcessor.create();
        resultPublisher = PublishProcessor.create();
        guidelineStorage = new DishesGuidelineStorage();
    }

    @Override
    protected void onDestroy() {
        guidelineStorage = null;
        // Completing the processors ends every subscriber's stream, and any onNext after this
        // point is dropped.
        resultPublisher.onComplete();
        menuPublisher.onComplete();
        categoryBehavior.onComplete();

        super.onDestroy();
    }

    @Override
    public void attachRpc(NovaPage page, Rpc rpc) {
        // A null page skips the attach, so the Rpc is not tied to any page.
        if (page != null) {
            super.attachRpc(page, rpc);
        }
    }

    @Override
    @Deprecated
    public void setValue(Void data) {
        throw new UnsupportedOperationException();
    }

    public Rpc fetchSoldOutItems(NovaPage page, List<String> tagIds, int soldOutType, BaseRpcCallback<DishesBatchOutEntity> callback) {
        // the names are sent as one JSON string
        Rpc rpc = MerchantRpcServices.dishesService().querySoldOutItems(JsonUtils.toJson(tagIds), soldOutType, callback);
        if (page != null) {
            attachRpc(page, rpc);
        }

        // The Rpc is returned whether or not a page was attached.
        return rpc;
    }

    private static class DishesGuidelineStorage extends BaseStorage {
        private static final String SHOW_GUIDELINE_KEY = "showGuidelineKey";

        DishesGuidelineStorage() {
            super("cache.dishes.guideline", Object.class, false);
        }

        boolean hasShownGuideline() {
            // A missing key gives false without reading the value; otherwise the stored boolean
            // decides.
            return has(SHOW_GUIDELINE_KEY) && getBoolean(SHOW_GUIDELINE_KEY);
        }

        void readGuideline() {
        }
    }

    static class MenuCallback extends BaseRpcCallback<DishesMenuListEntity> {
        /**
         * Strong reference to the repo whose logger and processors receive the result.
         */
        final DishesRepo repo;

        MenuCallback(DishesRepo dishesRepo) {
            this.repo = dishesRepo;
        }

        @Override
        public void onRpcSuccess(DishesMenuListEntity dishesMenuListEntity) {
            this.repo.logger.info("getMenuAndCate success, data = " + JsonUtils.toJson(dishesMenuListEntity));
            // Success emits only on menuPublisher; resultPublisher gets nothing here.
            this.repo.menuPublisher.onNext(dishesMenuListEntity);
        }

        @Override
        public void onRpcFailure(SFRpcException sFRpcException) {
            // The base handling runs first. Then the failure's code and message are logged and
            // republished as an error Resource.
            super.onRpcFailure(sFRpcException);
            this.repo.logger.info("getMenuAndCate fail, exception = " + sFRpcException.getMessage());
            this.repo.resultPublisher.onNext(Resource.error(sFRpcException.getCode(), sFRpcException.getMessage()));
        }
    }
}
