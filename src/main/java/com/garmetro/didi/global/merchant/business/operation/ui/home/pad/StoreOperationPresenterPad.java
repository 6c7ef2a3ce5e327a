/*
 * Builds the tablet store-management navigation list and trims it as shop data arrives. loadData
 * returns nine items in a fixed order, several of which pick a Kotlin or legacy page class and
 * pathName from the B_Android_Kotlin toggle. onCreate subscribes to the shop document and
 * delivery-type streams, then asks ShopOperationFacade to fetch the settings; the handlers remove
 * the qualification or pay mode item from the logic view when the data rules it out.
 * createQualificationItem and createPayModeItem are shared by loadData and the handlers, so the
 * list and the removals build items from the same values. onDestroy disposes both subscriptions.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home.pad;

import com.didichuxing.apollo.sdk.Apollo;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.ui.delivery.DeliveryMethodPageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.info.StoreInfoPageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.info.kt.KStoreInfoPageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.PayModePageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.KPayModePageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.phone.kt.KPhoneManageShowDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.PicManagePageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.qualification.QualificationShowDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt.KQualificationShowDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.remark.RemarkSettingPageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.remark.kt.KRemarkSettingPageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.serving.ServeMealPageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.serving.kt.KServeMealPageDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.time.BusinessTimeShowPageDispatcher;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.NavigationModelPad;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.NavigationPresenterPad;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class StoreOperationPresenterPad extends NavigationPresenterPad {

    private Logger logger = Logger.getLogger("StoreOperationPresenterPadTAG");
    /**
     * Holds both stream subscriptions made in onCreate so that onDestroy can end them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once, when the presenter is constructed, with true as the default. The meal time and
     * qualification items use this cached value, while the remark, pay mode and store info items
     * query the toggle again each time they are built.
     */
    private boolean kotlinEnabled = Apollo.getToggle("B_Android_Kotlin", true).allow();


    /**
     * Each item carries a display name from string resources, a pathName and the page class to
     * open. The add calls below fix the display order, and the qualification and pay mode entries
     * may be removed later by the refresh handlers.
     */
    @Override
    public List<NavigationModelPad> loadData() {
        List<NavigationModelPad> modelPads = new ArrayList<>();

        NavigationModelPad storeInfoTime = new NavigationModelPad();
        storeInfoTime.pathName = "businessHour";
        storeInfoTime.name = getContext().getString(R.string.merchant_store_manage_business_time);
        storeInfoTime.clazz = BusinessTimeShowPageDispatcher.PadPage.class;

        NavigationModelPad deliveryMethod = new NavigationModelPad();
        deliveryMethod.pathName = "deliveryMethod";
        deliveryMethod.name = getContext().getString(R.string.merchant_store_manage_delivery_mode);
        deliveryMethod.clazz = DeliveryMethodPageDispatcher.PadPage.class;

        NavigationModelPad remarkSetting = new NavigationModelPad();
        // With the toggle on, both the pathName (with a _kt suffix) and the page class switch to
        // the Kotlin variant; the same pattern applies to the store info and pay mode items.
        if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
            remarkSetting.pathName = "remarkSetting_kt";
            remarkSetting.name = getContext().getString(R.string.merchant_store_manage_remark_setting);
            remarkSetting.clazz = KRemarkSettingPageDispatcher.PadPage.class;
        } else {
            remarkSetting.pathName = "remarkSetting";
            remarkSetting.name = getContext().getString(R.string.merchant_store_manage_remark_setting);
            remarkSetting.clazz = RemarkSettingPageDispatcher.PadPage.class;
        }

        NavigationModelPad payModel = createPayModeItem();

        NavigationModelPad mealTime = new NavigationModelPad();
        // One name for both copies, so that a caller's subPathName "mealTime" finds the item.
        mealTime.pathName = "mealTime";
        mealTime.name = getContext().getString(R.string.merchant_store_manage_meal_time);
        // Unlike the other toggled items, only the class changes here, which keeps the pathName
        // lookup stable.
        mealTime.clazz = kotlinEnabled ? KServeMealPageDispatcher.PadPage.class : ServeMealPageDispatcher.PadPage.class;

        NavigationModelPad picManager = new NavigationModelPad();
        picManager.pathName = "picManage";
        picManager.name = getContext().getString(R.string.merchant_store_manage_pic_manage);
        picManager.clazz = PicManagePageDispatcher.PadPage.class;

        NavigationModelPad PhoneInfoModel = new NavigationModelPad();
        if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
            PhoneInfoModel.pathName = "storeInfo_kt";
            PhoneInfoModel.name = getContext().getString(R.string.merchant_store_manage_info);
            PhoneInfoModel.clazz = KStoreInfoPageDispatcher.PadPage.class;
        } else {
            PhoneInfoModel.pathName = "storeInfo";
            PhoneInfoModel.name = getContext().getString(R.string.merchant_store_manage_info);
            PhoneInfoModel.clazz = StoreInfoPageDispatcher.PadPage.class;
        }

        NavigationModelPad qualificationModel = createQualificationItem();

        NavigationModelPad kPhoneManageShowPage = new NavigationModelPad();
        kPhoneManageShowPage.pathName = "phoneManager";
        kPhoneManageShowPage.name = getContext().getString(R.string.merchant_store_manage_phone_manager);
        kPhoneManageShowPage.clazz = KPhoneManageShowDispatcher.PadPage.class;

        modelPads.add(storeInfoTime);
        modelPads.add(deliveryMethod);
        modelPads.add(remarkSetting);
        modelPads.add(payModel);
        modelPads.add(mealTime);
        modelPads.add(picManager);
        modelPads.add(PhoneInfoModel);
        modelPads.add(qualificationModel);
        modelPads.add(kPhoneManageShowPage);

        return modelPads;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Both subscriptions are registered before the fetch below starts, so the refresh handlers
        // are in place when the settings request is issued.
        disposables.addAll(
                ShopOperationFacade.observeShopDocs().subscribe(shopDocEntities
                        -> refreshQualification(shopDocEntities)),
                ShopOperationFacade.observeDeliverType().subscribe(
                        integer -> refreshDeliverMethod(integer))
        );
        // The hub loads the shop settings once, as the app hub does; its items read them.
        ShopOperationFacade.fetchShopSettings(getScopeContext(), null, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Runs on each shop document emission and can only remove the qualification item; it never
     * adds it back.
     */
    private void refreshQualification(List<ShopDocEntity> shopDocEntities) {
        logger.info("refreshQualification " + shopDocEntities);
        // Short-circuit order matters: the list is checked for emptiness before get(0), and that
        // entry's pics before pics.get(0). An empty list, a first document with no pics, or an
        // empty first pic all remove the item.
        if (shopDocEntities.isEmpty() || shopDocEntities.get(0).pics.isEmpty() || shopDocEntities.get(0).pics.get(0).isEmpty()) {
            // Builds a new item with the same name, pathName and clazz values that loadData gave
            // the listed qualification item, rather than keeping a reference to that one.
            getLogicView().removeItem(createQualificationItem());
        }
    }

    /**
     * Runs on each delivery-type emission and, like refreshQualification, only ever removes the
     * pay mode item.
     */
    private void refreshDeliverMethod(int value) {
        logger.info("refreshDeliverMethod " + value);
        // Only a delivery type of exactly 2 counts as the page mode that lets the pay mode item
        // stay.
        boolean showPageMode = (2 == value);

        // The pay mode item is kept only where the country check allows it and the delivery method is 2
        if (ConditionalFuncUtils.selectByCountry(null,
                y -> rejectOther(y),
                y -> rejectAll(y),
                y -> acceptAll(y))) {
            // The three functions given to selectByCountry return false, false and true regardless
            // of their argument. For example, when it yields true and the value is 1, the item is
            // removed; when the value is 2, it stays.
            if (!showPageMode) {
                getLogicView().removeItem(createPayModeItem());
            }
        } else {
            // When selectByCountry yields false, the item is removed whatever the delivery type
            // is.
            getLogicView().removeItem(createPayModeItem());
        }
    }

    private static Boolean acceptAll(Object y) {
        return true;
    }

    private static Boolean rejectAll(Object y) {
        return false;
    }

    private static Boolean rejectOther(Object y) {
        return false;
    }

    /**
     * Uses the cached kotlinEnabled flag for both pathName and class, so it matches the
     * qualification entry built in loadData.
     */
    private NavigationModelPad createQualificationItem() {
        NavigationModelPad qualificationModel = new NavigationModelPad();
        qualificationModel.name = getContext().getString(R.string.merchant_store_manage_business_qualification);
        qualificationModel.pathName = kotlinEnabled ? "businessQualification_kt" : "businessQualification";
        qualificationModel.clazz = kotlinEnabled ? KQualificationShowDispatcher.PadPage.class : QualificationShowDispatcher.PadPage.class;
        return qualificationModel;
    }

    /**
     * Re-reads the toggle on each call, both from loadData and from refreshDeliverMethod, to
     * decide between the _kt pathName and class and the legacy ones.
     */
    private NavigationModelPad createPayModeItem() {
        NavigationModelPad payModel = new NavigationModelPad();
        payModel.name = getContext().getString(R.string.merchant_pay_mode);
        if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
            payModel.pathName = "payMode_kt";
            payModel.clazz = KPayModePageDispatcher.PadPage.class;
        } else {
            payModel.pathName = "payMode";
            payModel.clazz = PayModePageDispatcher.PadPage.class;
        }
        return payModel;
    }

}
