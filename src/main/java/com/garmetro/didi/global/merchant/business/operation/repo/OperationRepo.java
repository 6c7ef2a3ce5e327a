/*
 * Defines the operations repository's method set as a base class whose methods either do nothing,
 * return 0 or throw, so a subclass overrides only what it supports. Calls to a method a subclass
 * leaves alone are silently dropped, except the three processor getters, which throw a
 * RuntimeException. NetOperationRepo overrides these with server calls and StubOperationRepo with
 * placeholders. The class extends Repo with Void as its type argument, and its getters hand out
 * RxJava BehaviorProcessors that pages observe.
 */
package com.garmetro.didi.global.merchant.business.operation.repo;

import android.annotation.SuppressLint;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity;
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupListEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.ServiceInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.WorkTimeListEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model.PicAddModel;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity;

import io.reactivex.processors.BehaviorProcessor;

import java.util.List;

/**
 * Abstract but with no abstract methods, so a subclass compiles without overriding anything.
 */
public abstract class OperationRepo extends Repo<Void> {
    /**
     * NetOperationRepo passes these four ints on as status, type, page and page size, in that
     * order.
     */
    public void fetchImageGallery(final NovaPage novaPage, int status, int type, int page, int pageSize, final BaseRpcCallback<WorkTimeListEntity> baseRpcCallback) {
    }

    /**
     * Default count for a subclass that stores nothing; NetOperationRepo reads the value from
     * storage instead.
     */
    public int getPicAddTimes() {
        return 0;
    }

    /**
     * Throws instead of returning null, so on a subclass without an override the failure shows at
     * the call; StubOperationRepo does not override this one, so calling it there throws.
     */
    public BehaviorProcessor<String> getTextProcessor() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * A no-op by default, so on a subclass without an override getPicAddTimes keeps returning 0.
     */
    public void savePicAddTimes(PicAddModel picAddModel) {
    }

    /**
     * NetOperationRepo's version also writes the saved list into the cached shop settings after
     * success; an override without that step leaves observers on the old phone numbers.
     */
    public void saveShopPhones(final NovaPage novaPage, List<ShopPhoneItemEntity> list, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void fetchImageConfig(final NovaPage novaPage, final BaseRpcCallback<ServiceInfoEntity> baseRpcCallback) {
    }

    public void fetchCategories(final NovaPage novaPage, BaseRpcCallback<StoreCategoryRealEntity> baseRpcCallback) {
    }

    public void fetchCategoryList(final NovaPage novaPage, BaseRpcCallback<StoreCategoryChooseEntity> baseRpcCallback) {
    }

    /**
     * level picks the endpoint in NetOperationRepo: 1 and 2 have their own calls, and any other
     * value goes to a shared fallback.
     */
    public void updateCategory(final NovaPage novaPage, int level, String categoryId, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void submitShopImages(final NovaPage novaPage, int type, String imgList, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void setDeliveryPriceRule(final NovaPage novaPage, String priceRule, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void updateDeliveryType(final NovaPage novaPage, int deliveryType, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void deleteDeliveryAreas(final NovaPage novaPage, String areaIdList, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void updateDeliveryTimes(final NovaPage novaPage, String enableTime, final BaseRpcCallback<Object> baseRpcCallback) {
    }


    /**
     * In NetOperationRepo this goes through a serial task queue and is bound with a Cancelable,
     * not through a direct Rpc.
     */
    public void uploadShopImage(final NovaPage novaPage, int imageType, String shopParam, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void updateOrderRemarkSwitch(final NovaPage novaPage, int orderRemarkSwitch, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    /**
     * Lint's parameter-count rule is suppressed because the four delivery-area ints are passed
     * separately, not as one object.
     */
    @SuppressLint("ParameterNumber")
    public void updateDeliveryArea(final NovaPage novaPage, String areaId, int minRadius, int radius, int price, int avgDeliveryEta, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    /**
     * type tells the subclass which of the two day lists the given list replaces. The other list
     * is taken from cached data.
     */
    @SuppressLint("ParameterNumber")
    public void saveBizDays(final NovaPage novaPage, int type, String shopId, List<BizDayItemEntity> list, int autoSwitch, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void updateMixedDelivery(final NovaPage novaPage, boolean enable, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void fetchPayModes(final NovaPage novaPage, final BaseRpcCallback<PayGroupListEntity> baseRpcCallback) {
    }

    /**
     * Takes the same four ints as updateDeliveryArea but no area id.
     */
    @SuppressLint("ParameterNumber")
    public void addDeliveryArea(final NovaPage novaPage, int minRadius, int radius, int price, int avgDeliveryEta, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    /**
     * Throws unless overridden; StubOperationRepo overrides it to return null, so its callers get
     * null instead of an exception.
     */
    public BehaviorProcessor<List<StaffOptionEntity>> getCountryListProcessor() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Both subclasses in this package override this with a processor created in their onCreate, so
     * there it returns null before onCreate.
     */
    public BehaviorProcessor<ShopSettingInfoEntity> getShopSettingProcessor() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public void fetchImageCounts(final NovaPage novaPage, final BaseRpcCallback<PicManageEntity> baseRpcCallback) {
    }

    public void updateAvgProduceTime(final NovaPage novaPage, int avgProduceTime, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void updatePayModes(final NovaPage novaPage, String categoryId, String payModeList, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void deleteImages(final NovaPage novaPage, String imgIds, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void fetchCountryList(final NovaPage novaPage, final BaseRpcCallback<List<StaffOptionEntity>> baseRpcCallback) {
    }

    public void updateShopPictures(final NovaPage novaPage, final String frontPhotoUrl, final String surroundingsUrl, final String entranceUrl, final BaseRpcCallback<NullData> baseRpcCallback) {
    }

    public void fetchShopSetting(final NovaPage novaPage, final BaseRpcCallback<ShopSettingInfoEntity> baseRpcCallback) {
    }

    public void updateAddressDesc(final NovaPage novaPage, String addrDesc, final BaseRpcCallback<NullData> baseRpcCallback) {
    }

    /**
     * Neither NetOperationRepo nor StubOperationRepo overrides this or the five methods below, so
     * on either one they do nothing and never invoke the callback.
     */
    public void fetchById(final NovaPage novaPage, int int1, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void fetchByName(final NovaPage novaPage, String string, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    @SuppressLint("ParameterNumber")
    public void fetchByRange(final NovaPage novaPage, int int1, int int2, int int3, int int4, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    @SuppressLint("ParameterNumber")
    public void fetchByNameRange(final NovaPage novaPage, String string, int int1, int int2, int int3, int int4, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void removeByName(final NovaPage novaPage, String string, final BaseRpcCallback<Object> baseRpcCallback) {
    }

    public void fetchByFlag(final NovaPage novaPage, boolean boolean1, final BaseRpcCallback<Object> baseRpcCallback) {
    }
}
