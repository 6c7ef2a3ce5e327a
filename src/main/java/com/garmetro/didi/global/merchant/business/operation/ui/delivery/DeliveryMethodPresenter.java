/*
 * Runs the delivery method settings screen. On creation it fetches shop settings, and once that
 * fetch succeeds it subscribes to the settings observable; each emitted entity is copied into the
 * cached ranges, fee and times and pushed to the view. Add and edit clicks serialize the cached
 * entities to JSON in a Bundle and open the edit sub-page chosen for the environment. Changes
 * (range delete, mode change, mixed toggle, fee delete) show loading, call the facade and, on
 * success, refetch settings instead of patching local state. Loading is hidden when that refetch
 * finishes or the call fails, and the subscription is disposed in onDestroy.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.nova.util.json.JsonUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryScheduleEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StringPairEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.delivery.detail.DeliveryEditPageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.delivery.time.DeliveryTimeEditPageDispatcher;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeliveryMethodPresenter extends DeliveryMethodContract.Presenter {

    /**
     * Ranges of the first schedule from the last emission, indexed by the positions the view
     * passes in; replaced rather than mutated, and an empty list when no range exists.
     */
    private List<DeliveryRangeEntity> deliveryRanges = new ArrayList<>();
    /**
     * Fee rule from the last emission; starts as an empty entity so a fee edit before any emission
     * still has something to serialize.
     */
    private CountedItemEntity additionalFeeInfo = new CountedItemEntity();
    /**
     * Times gathered from every schedule; cleared and refilled in place on each emission.
     */
    private List<DeliveryTimeEntity> deliveryTimes = new ArrayList<>();
    /**
     * Null until the first successful fetch, so onDestroy checks it before disposing.
     */
    private Disposable subscription;
    /**
     * Must be set before the fee is applied, because it decides how the fee add button is shown;
     * applySettingInfo keeps that order.
     */
    private boolean hasDeliveryRange;
    @SuppressLint("MemberName")
    private boolean mixedDeliveryEnabled;
    @SuppressLint("MemberName")
    private boolean mixedDeliveryAvailable;
    /**
     * Opens the edit sub-pages, given either a pad page class or a phone page instance.
     */
    private DeliveryMethodPageDispatcher.SubPageNavigator navigator;

    public DeliveryMethodPresenter(DeliveryMethodPageDispatcher.SubPageNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onDeliveryRangeAddClick(int rangeType) {
        DeliveryRangeEntity rangeEntity =  new DeliveryRangeEntity();
        // The requested range type is carried to the edit page in minRadius of an otherwise empty
        // entity.
        rangeEntity.minRadius = rangeType;
        Bundle bundle= new Bundle();
        // Type 1 makes the edit page treat the entity as a range, and open mode 100 gives it the
        // add title.
        bundle.putInt("key_type_delivery", 1);
        bundle.putInt("key_open_mode", 100);
        bundle.putString("key_entity_delivery", JsonUtils.toJson(rangeEntity));
        // The "pre" entity is the current last range, e.g. index 2 with three ranges; with no
        // ranges an empty entity is sent instead.
        int currentIndex = deliveryRanges.size() - 1;
        bundle.putString("key_entity_delivery_pre", currentIndex >= 0 ? JsonUtils.toJson(deliveryRanges.get(currentIndex)) : JsonUtils.toJson(new DeliveryRangeEntity()));
        navigator.openSubPage(
                ConditionalFuncUtils.selectByEnv(null,
                        o -> DeliveryEditPageDispatcher.PadPage.class,
                        o -> new DeliveryEditPageDispatcher.AppPage()),
                bundle);
    }

    @Override
    public void onDeliveryRangeEditClick(int rangePosition) {
        // Positions at or past the cached size return without opening anything.
        if (deliveryRanges.size() <= rangePosition) {
            return;
        }
        Bundle bundle= new Bundle();
        bundle.putInt("key_type_delivery", 1);
        // Open mode 101 gives the edit page the edit title.
        bundle.putInt("key_open_mode", 101);
        bundle.putString("key_entity_delivery", JsonUtils.toJson(deliveryRanges.get(rangePosition)));
        // The "pre" entity is the range just before the edited one: position 2 sends range 1,
        // position 0 sends an empty entity.
        int currentIndex = rangePosition - 1;
        bundle.putString("key_entity_delivery_pre", currentIndex >= 0 ? JsonUtils.toJson(deliveryRanges.get(currentIndex)) : JsonUtils.toJson(new DeliveryRangeEntity()));
        navigator.openSubPage(
                ConditionalFuncUtils.selectByEnv(null,
                        o -> DeliveryEditPageDispatcher.PadPage.class,
                        o -> new DeliveryEditPageDispatcher.AppPage()),
                bundle);
    }

    @Override
    public void onDeliveryRangeDelClick(int rangePosition) {
        if (deliveryRanges.size() <= rangePosition) {
            return;
        }
        // Loading stays visible until the refetch after success completes, or until the call
        // fails.
        getLogicView().showLoading();
        DeliveryRangeEntity rangeEntity = deliveryRanges.get(rangePosition);
        // The range's areaId is sent as a one-element JSON array.
        List rangeIds = new ArrayList<>();
        rangeIds.add(rangeEntity.areaId);
        ShopOperationFacade.deleteDeliveryRanges(getScopeContext(), JsonUtils.toJson(rangeIds), new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object data) {
                reloadSettingInfo();
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                getLogicView().hideLoading();
            }
        });
    }

    @Override
    public void onDeliveryFeeAddClick() {
        Bundle bundle= new Bundle();
        // Type 2 selects fee mode; no entity is sent, since there is nothing to edit yet.
        bundle.putInt("key_type_delivery", 2);
        bundle.putInt("key_open_mode", 100);
        navigator.openSubPage(
                ConditionalFuncUtils.selectByEnv(null,
                        o -> DeliveryEditPageDispatcher.PadPage.class,
                        o -> new DeliveryEditPageDispatcher.AppPage()),
                bundle);
    }

    @Override
    public void onDeliveryFeeEditClick() {
        Bundle bundle= new Bundle();
        bundle.putInt("key_type_delivery", 2);
        bundle.putInt("key_open_mode", 101);
        // Sends the cached fee rule so the page opens with its current values.
        bundle.putString("key_entity_delivery", JsonUtils.toJson(additionalFeeInfo));
        navigator.openSubPage(
                ConditionalFuncUtils.selectByEnv(null,
                        o -> DeliveryEditPageDispatcher.PadPage.class,
                        o -> new DeliveryEditPageDispatcher.AppPage()),
                bundle);
    }

    @Override
    public void onDeliveryTimeEditClick() {
        Bundle bundle= new Bundle();
        // The whole list of times goes under "payload" for the time edit page.
        bundle.putString("payload", JsonUtils.toJson(deliveryTimes));
        navigator.openSubPage(
                ConditionalFuncUtils.selectByEnv(null,
                        o -> DeliveryTimeEditPageDispatcher.PadPage.class,
                        o -> new DeliveryTimeEditPageDispatcher.AppPage()),
                bundle);
    }

    @Override
    public void loadSettingInfo() {
        // Full-page loading covers only the first fetch; later refetches use the lighter loading
        // state.
        getLogicView().showPageLoading();
        ShopOperationFacade.fetchShopSettings(getScopeContext(), () -> observeSettingInfo(), errorMsg -> showSettingLoadError(errorMsg));
    }

    private void observeSettingInfo() {
        getLogicView().hidePageLoading();
        // Each later emission is applied through applySettingInfo, including emissions caused by
        // refetches after edits.
        subscription = ShopOperationFacade.getShopSettingObservable().subscribe(entity -> applySettingInfo(entity));
    }

    private void showSettingLoadError(String errorMsg) {
        // The -1 code goes with the fetch error message to the page error state.
        getLogicView().showPageError(-1, errorMsg);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        loadSettingInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    void onItemDeliveryModeClick(int newDeliveryMode) {
        getLogicView().showLoading();
        ShopOperationFacade.updateDeliveryMode(getScopeContext(), newDeliveryMode, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object data) {
                // Mode 2 needs a full refetch; any other mode only updates the selected state
                // locally.
                if (newDeliveryMode == 2) {
                    reloadSettingInfo();
                } else {
                    getLogicView().hideLoading();
                    getLogicView().updateDeliveryModeSelectState(newDeliveryMode);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                getLogicView().hideLoading();
            }
        });
    }

    @Override
    void onDeliveryMixedToggleClick() {
        boolean newMixedDeliveryEnable = !mixedDeliveryEnabled;
        getLogicView().showLoading();
        ShopOperationFacade.updateMixedDelivery(getScopeContext(),
                newMixedDeliveryEnable,
                new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object data) {
                        reloadSettingInfo();
                    }

                    @Override
                    public void onRpcFailure(SFRpcException e) {
                        super.onRpcFailure(e);
                        getLogicView().hideLoading();
                    }
                });
    }

    @Override
    void open() {
        String targetUrl = ShopOperationFacade.getSelfDeliveryLink();
        // Opens the self-delivery link through the router, then records a tracking event.
        Router.getInstance().path(targetUrl).open();
        MerchantTrackHelper.trackSetDeliveryArea();
    }

    @Override
    void deleteAdditionalFeeInfo() {
        getLogicView().showLoading();
        ShopOperationFacade.deleteAdditionalFee(getScopeContext(), "", new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object data) {
                // Refetched as after a range delete, so the settings the app holds (which other
                // store pages write into and emit again) no longer carry the fee.
                reloadSettingInfo();
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                getLogicView().hideLoading();
            }
        });
    }

    @Override
    boolean isAvailableMixedDelivery() {
        return mixedDeliveryAvailable;
    }

    private void applySettingInfo(ShopSettingInfoEntity shopSettingInfoEntity) {
        // The server sends these flags as ints, so any nonzero value counts as true.
        mixedDeliveryAvailable = shopSettingInfoEntity.mixedDeliveryAvailable != 0;
        mixedDeliveryEnabled = shopSettingInfoEntity.enableMixedDelivery != 0;
        getLogicView().updateMixedDelivery(mixedDeliveryEnabled);
        // Ranges are applied before the fee because the fee step reads hasDeliveryRange.
        applyDeliveryType(shopSettingInfoEntity.supDiverType);
        applyDeliveryRanges(shopSettingInfoEntity.areaGroup);
        applyAdditionalFee(shopSettingInfoEntity.priceRule);
        applyDeliveryTimes(shopSettingInfoEntity.areaGroup);
    }

    private void applyDeliveryType(StringPairEntity types) {
        int currentMode = ShopOperationFacade.getDeliverType();
        List<Integer> modes = new ArrayList<>();
        // A non-empty first text offers mode 1 and a non-empty second text offers mode 2, e.g. "a"
        // and "" give [1].
        if (!TextUtils.isEmpty(types.first)) {
            modes.add(1);
        }
        if (!TextUtils.isEmpty(types.second)) {
            modes.add(2);
        }
        if (modes.size() <= 0 && currentMode > 0) {
            // no type text given: fall back to the current mode
            modes.add(currentMode);
        }
        // With both texts empty and a current mode of 0, the list stays empty and the view is not
        // updated.
        if (modes.size() > 0) {
            getLogicView().updateDeliveryType(modes, currentMode);
        }
    }

    private void applyDeliveryTimes(List<DeliveryScheduleEntity> schedules) {
        deliveryTimes.clear();
        // Schedules without a time are skipped.
        for (DeliveryScheduleEntity scheduleEntity : schedules) {
            if (scheduleEntity.deliveryTime != null) {
                deliveryTimes.add(scheduleEntity.deliveryTime);
            }
        }
        getLogicView().updateDeliveryTime(deliveryTimes);
    }

    private void applyDeliveryRanges(List<DeliveryScheduleEntity> schedules) {
        if (schedules.size() > 0) {
            // Only the first schedule's ranges are shown and cached.
            List<DeliveryRangeEntity> rangeEntities = schedules.get(0).deliveryRanges;
            if (rangeEntities.size() > 0) {
                deliveryRanges = rangeEntities;
                hasDeliveryRange = true;
                getLogicView().showDeliveryRangeInfos(rangeEntities);
            } else {
                //Presenter不保存没有配送范围的Range，展示Presenter负责的配送范围添加按钮
                hasDeliveryRange = false;
                deliveryRanges = new ArrayList<>();
                getLogicView().showDeliveryRangeAddBtn();
            }
        } else {
            //Presenter不保存没有配送范围的Range，展示Presenter负责的配送范围添加按钮
            hasDeliveryRange = false;
            deliveryRanges = new ArrayList<>();
            getLogicView().showDeliveryRangeAddBtn();
        }
    }

    private void applyAdditionalFee(CountedItemEntity additionalFeeInfo) {
        this.additionalFeeInfo = additionalFeeInfo;
        // A fee shows as info only if one of the two prices is positive, e.g. adjustPrice 5 and
        // orderPrice 0 shows info, while 0 and 0 shows the add button.
        if (additionalFeeInfo.adjustPrice <= 0 && additionalFeeInfo.orderPrice <= 0) {
            getLogicView().showAdditionalFeeAddBtn(hasDeliveryRange);
        } else {
            getLogicView().showAdditionalFeeInfo(additionalFeeInfo.adjustPriceDisplay,
                    additionalFeeInfo.orderPriceDisplay);
        }
    }

    private void reloadSettingInfo() {
        // Unlike the first load, this does not subscribe again; the existing subscription receives
        // the new settings, and this only ends the loading state or toasts the error.
        ShopOperationFacade.fetchShopSettings(getScopeContext(), () -> finishLoading(), errorMsg -> showToastAndFinishLoading(errorMsg));
    }

    private void finishLoading() {
        getLogicView().hideLoading();
    }

    private void showToastAndFinishLoading(String msg) {
        ToastUtils.showWithContextError(getContext(), msg);
        getLogicView().hideLoading();
    }
}
