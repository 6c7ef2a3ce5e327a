/*
 * Feeds the phone store-operation view from ShopOperationFacade. onCreate subscribes to four
 * facade streams (delivery type, average produce time, shop documents, shop phones), each mapped
 * to one view setter, and then calls load to fetch settings. load shows a spinner until
 * fetchShopSettings reports success or failure. Either outcome hides the spinner and calls
 * showGuide with false. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home.app;

import android.text.TextUtils;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity;
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class StoreOperationPresenterApp extends StoreOperationContractApp.Presenter {

    private Logger logger = Logger.getLogger("StoreOperationPresenterAppTAG");
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate() {
        super.onCreate();
        // Subscriptions are collected in one container so a single dispose in onDestroy ends all
        // four; they are made before load starts the fetch.
        disposables.addAll(
                ShopOperationFacade.observeDeliverType().subscribe(this::refreshDeliverMethod),
                ShopOperationFacade.observeAvgProduceTime().subscribe(this::refreshMealTime),
                ShopOperationFacade.observeShopDocs().subscribe(this::refreshQualification),
                ShopOperationFacade.observeShopPhones()
                        .map(StoreOperationPresenterApp::toPhoneStrings)
                        .subscribe(this::refreshContactInfo)
        );
        load();
    }

    /**
     * Concatenates calling code and number with no separator, for example "1" and "5550100" give
     * "15550100"; an empty input gives an empty list.
     */
    private static List<String> toPhoneStrings(List<ShopPhoneItemEntity> phones) throws Exception {
        List<String> phoneStrings = new ArrayList<>();
        for (ShopPhoneItemEntity it : phones) {
            phoneStrings.add(it.callingCode + it.phone);
        }
        return phoneStrings;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is initialised at construction, so this check only matters if it is later set
        // to null.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    void load() {
        getLogicView().showLoading();

        ShopOperationFacade.fetchShopSettings(
                getScopeContext(),
                this::onLoadComplete,
                this::onLoadFailed
        );
    }

    private void onLoadComplete() {
        // The fetch callback can arrive after the page is destroyed, when the view must not be
        // touched.
        if (isDestroyed()) return;

        finishLoading();
    }

    private void onLoadFailed(String err) {
        if (isDestroyed()) return;

        finishLoading();
    }

    private void finishLoading() {
        getLogicView().hideLoading();
        GuideHelper.INSTANCE.showGuide("bizSettings", false);
    }

    private void refreshDeliverMethod(int deliverType) {
        logger.info("refreshDeliverMethod " + deliverType);

        String deliverText;
        boolean allowSelfDeliver;
        // Only deliverType 2 counts as self delivery; every other value, unknown ones included,
        // shows the platform text and keeps the pay section hidden.
        if (2 == deliverType) {
            deliverText = getContext().getString(R.string.merchant_common_deliver_type_self);
            allowSelfDeliver = true;
        } else {
            deliverText = getContext().getString(R.string.merchant_common_deliver_type_platform);
            allowSelfDeliver = false;
        }
        getLogicView().showDeliveryMethod(deliverText);
        // The country-chosen function's result is combined with allowSelfDeliver using
        // non-short-circuit &, so the pay section shows only when that result is true and delivery
        // is self; for platform delivery it stays hidden in every country.
        boolean payFlag = ConditionalFuncUtils.selectByCountry(null,
                    StoreOperationPresenterApp::returnFalseForPlatform,
                    StoreOperationPresenterApp::returnFalse, StoreOperationPresenterApp::returnTrue)
                & allowSelfDeliver;
        if (payFlag) {
            getLogicView().showPayMode(true);
        } else {
            getLogicView().showPayMode(false);
        }
    }

    private static Boolean returnTrue(Object o){
        return true;
    }

    private static Boolean returnFalse(Object o){
        return false;
    }

    private static Boolean returnFalseForPlatform(Object o){
        return false;
    }

    private void refreshMealTime(int avgProduceTime) {
        logger.info("refreshMealTime " + avgProduceTime);
        // Integer division by 60: 150 gives "2" followed directly by the minute text, and any
        // value below 60 gives "0".
        String mealTimeText = (avgProduceTime / 60)
                + getContext().getString(R.string.merchant_common_minute);
        getLogicView().showMealTime(mealTimeText);
    }

    private void refreshQualification(List<ShopDocEntity> shopDocEntities) {
        logger.info("refreshQualification " + shopDocEntities);
        // Qualified only when the first document's first picture entry is non-empty; later
        // documents and pictures are ignored, and an empty list or a first entry of "" both count
        // as not qualified.
        boolean isQualified = !(shopDocEntities.isEmpty()
                || shopDocEntities.get(0).pics.isEmpty() || shopDocEntities.get(0).pics.get(0).isEmpty());
        getLogicView().showQualification(isQualified);
    }

    private void refreshContactInfo(List<String> phoneList) {
        logger.info("refreshContactInfo " + phoneList);
        // Joins with the ideographic comma, for example ["a", "b"] gives "a、b"; an empty list
        // gives an empty string.
        getLogicView().showContactInfo(TextUtils.join("、", phoneList));
    }
}
