/*
 * Drives a screen that shows a shop's business-hour days and holiday days, each list in its own
 * adapter. On create it subscribes to the biz-day stream from ShopOperationFacade, which refills
 * both lists and updates the view's counts and edit state. It also fetches shop settings behind a
 * loading indicator. A deletion sends a copy of the list without the item to the server, then
 * fetches settings again. The open methods pack a type, a mode, an optional notice and an optional
 * JSON payload into a bundle for the edit page chosen by device variant.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BusinessHoursEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BusinessTimeShowPresenter extends DialogPage2<BusinessTimeView> {

    /**
     * Opens the edit pages as sub pages; supplied by the constructor.
     */
    private BusinessTimeShowPageDispatcher.SubPageNavigator navigator;
    private com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter businessHourAdapter;
    private com.didi.app.nova.support.view.recyclerview.data.DataListManager<BizDayItemEntity> businessHourData;
    private com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter holidayAdapter;
    private com.didi.app.nova.support.view.recyclerview.data.DataListManager<BizDayItemEntity> holidayData;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Name from the latest biz-day data, passed on to the business-hour edit pages. It is empty
     * until the first emission.
     */
    private String notice;

    public void onPageModeChanged(int pageMode) {

    }

    public BusinessTimeShowPresenter(BusinessTimeShowPageDispatcher.SubPageNavigator navigator) {
        businessHourAdapter = new com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter();
        // Each adapter has a single data manager that starts with an empty list and is filled by
        // onDataLoaded.
        businessHourData = new com.didi.app.nova.support.view.recyclerview.data.DataListManager<BizDayItemEntity>(businessHourAdapter, new ArrayList<>());
        businessHourAdapter.addDataManager(businessHourData);
        holidayAdapter = new com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter();
        holidayData = new com.didi.app.nova.support.view.recyclerview.data.DataListManager<BizDayItemEntity>(holidayAdapter, new ArrayList<>());
        holidayAdapter.addDataManager(holidayData);
        this.navigator = navigator;
    }

    /**
     * Type 1 deletes from workDays and any other value deletes from holidays. The same type is
     * sent with the update.
     */
    public void deleteDayItem(BizDayItemEntity bizDayItemEntity, int type) {
        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
        BusinessHoursEntity businessHoursEntity = ShopOperationFacade.getBizDayTime();
        // With no cached biz-day data there is nothing to delete from, so no request is made and
        // no loading indicator is shown.
        if (businessHoursEntity == null) {
            return;
        }
        List<BizDayItemEntity> target = null;
        if (type == 1) {
            target = businessHoursEntity.workDays;
        } else {
            target = businessHoursEntity.holidays;
        }
        // The cached list is copied so removing the item leaves the facade's data unchanged.
        // remove matches by equals, so an item that is not found leaves the copy as it was, and
        // the copy is still sent.
        target = new ArrayList<>(target);
        target.remove(bizDayItemEntity);
        String shopId = merchantRepo.getShop().getShopId();
        // Each outcome below hides this indicator: settings success, settings failure and RPC
        // failure.
        MerchantLoading.show(getScopeContext(), getDialogController(), R.string.merchant_common_loading_default);
        ShopOperationFacade.updateBizDays(getScopeContext(),
                type,
                shopId,
                target,
                ShopOperationFacade.getAutoSwitch(),
                new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object data) {
                        // After the update succeeds, shop settings are fetched again before the
                        // success toast. If that fetch fails, its message is shown instead.
                        ShopOperationFacade.fetchShopSettings(getScopeContext(), () -> {
                            MerchantLoading.hide();
                            ToastUtils.showResId(getContext(), R.string.merchant_common_success_delete);
                            refreshAfterDelete();
                        }, errorMsg -> {
                            ToastUtils.showWithContextError(getContext(), errorMsg);
                            MerchantLoading.hide();
                        });
                    }

                    @Override
                    public void onRpcFailure(SFRpcException e) {
                        super.onRpcFailure(e);
                        MerchantLoading.hide();
                    }
                });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        notice = "";
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Each emission of biz-day data refills both lists. The subscription lasts until onDestroy
        // clears it.
        disposables.add(ShopOperationFacade.observeBizDayTimes().subscribe((bizDayTimesEntity) -> {
            onDataLoaded(bizDayTimesEntity);
        }));
        // Hidden again by onSettingsLoaded or showErrorMessage, whichever the fetch calls.
        MerchantLoading.show(getScopeContext(), getDialogController(), R.string.merchant_common_loading_default);
        ShopOperationFacade.fetchShopSettings(getScopeContext(),
                () -> onSettingsLoaded(),
                msg -> showErrorMessage(msg));
    }

    /**
     * The work-day count drives both the add-button state and the single-row flag, and the holiday
     * count drives the holiday add state. Holiday edit mode is reset on every emission.
     */
    private void onDataLoaded(BusinessHoursEntity data) throws Exception {
        notice = data.name;
        getLogicView().setNotice(data.name);
        businessHourData.setData(data.workDays);
        holidayData.setData(data.holidays);
        int size = data.workDays.size();
        getLogicView().updateAddBusinessHourState(size);
        getLogicView().setBusinessHourSingle(size);

        int holidaySize = data.holidays.size();
        getLogicView().updateAddHolidayHourState(holidaySize);
        getLogicView().resetHolidayEditMode();
    }

    private void onSettingsLoaded() {
        getLogicView().selectOnlineItem(ShopOperationFacade.getAutoSwitch());
        MerchantLoading.hide();
    }

    private void showErrorMessage(String msg) {
        ToastUtils.showWithContextError(getContext(), msg);
        MerchantLoading.hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the biz-day subscription, so emissions after destroy do not reach the
        // view.
        disposables.clear();
    }

    @SuppressLint("DeclarationOrder")
    public void openHourEditPage(BizDayItemEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("mode", 101);
        bundle.putString("notice", notice);
        bundle.putString("payload", JsonUtils.toJson(entity));
        // With a null value, selectByEnv runs one function: the pad variant passes the page class,
        // the app variant a new page instance.
        navigator.openSubPage(ConditionalFuncUtils.selectByEnv(
                null,
                (Object nullObj) -> BusinessTimeEditPageDispatcher.PadPage.class,
                (Object nullObj) -> new BusinessTimeEditPageDispatcher.AppPage()
        ), bundle);
    }

    /**
     * Like openHourEditPage, but with mode 100 and an empty payload, and it records the add event
     * first.
     */
    public void openNewHourPage() {
        MerchantTrackHelper.trackOpDateAdd();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("mode", 100);
        bundle.putString("notice", notice);
        bundle.putString("payload", "");

        navigator.openSubPage(ConditionalFuncUtils.selectByEnv(
                null,
                (Object nullObj) -> BusinessTimeEditPageDispatcher.PadPage.class,
                (Object nullObj) -> new BusinessTimeEditPageDispatcher.AppPage()
        ), bundle);
    }

    /**
     * Holiday pages use type 2 and carry no notice.
     */
    public void openNewHolidayPage() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("mode", 100);
        bundle.putString("payload", "");

        navigator.openSubPage(ConditionalFuncUtils.selectByEnv(
                null,
                (Object nullObj) -> BusinessTimeEditPageDispatcher.PadPage.class,
                (Object nullObj) -> new BusinessTimeEditPageDispatcher.AppPage()
        ), bundle);
    }

    public void openHolidayEditPage(BizDayItemEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("mode", 101);
        bundle.putString("payload", JsonUtils.toJson(entity));

        navigator.openSubPage(ConditionalFuncUtils.selectByEnv(
                null,
                (Object nullObj) -> BusinessTimeEditPageDispatcher.PadPage.class,
                (Object nullObj) -> new BusinessTimeEditPageDispatcher.AppPage()
        ), bundle);
    }

    public com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter getBusinessHourAdapter() {
        return businessHourAdapter;
    }

    public com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter getHolidayAdapter() {
        return holidayAdapter;
    }

    /**
     * When there is no shop, the status refresh is skipped.
     */
    private void refreshAfterDelete() {
        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
        if (merchantRepo.getShop() == null) {
            return;
        }
        merchantRepo.refreshShopStatus();
    }
}
