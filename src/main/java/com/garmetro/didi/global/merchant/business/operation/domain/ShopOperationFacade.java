/*
 * Exposes the shop-operation features to the UI as static calls: shop settings, delivery, business
 * days, meal time, categories, pictures, pay modes, phones and the country list. Most write calls
 * forward unchanged to the operation repository, or to OperationApi, and report only through the
 * caller's callback. The shop-settings processor is the shared state here. fetchShopSettings,
 * updateMealTime and updateRemarkStatus push into it, and every observe method and getter derives
 * its value from what it holds. The country list has its own processor, which both
 * fetchCountryList variants use as a cache, and saveShopPhones chains a save with a settings
 * refetch.
 */
package com.garmetro.didi.global.merchant.business.operation.domain;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity;
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BusinessHoursEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupListEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.ServiceInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.WorkTimeListEntity;
import com.garmetro.didi.global.merchant.business.operation.repo.OperationRepo;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model.PicAddModel;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;
import com.garmetro.didi.global.merchant.common.rx.Optional;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.List;

/**
 * 店铺经营相关门面
 */
public final class ShopOperationFacade {

    /**
     * 获取店铺设置
     */
    public static void fetchShopSettings(@NonNull NovaPage param, @Nullable Runnable success,
                                         @Nullable FuncUtils.FuncVoid1<String> failed) {
        // A monitor event is sent before the request on every call, with code 0 and an empty
        // message; a failure later sends a second event carrying the error code and message.
        MerchantTrackHelper.trackMonitorBiz("store_operation", 0, "");
        final OperationRepo repo = RepoLocator.getOperationRepo();

        repo.fetchShopSetting(param, new BaseRpcCallback<ShopSettingInfoEntity>() {
            @Override
            public void onRpcSuccess(ShopSettingInfoEntity data) {
                // Pushing the fetched settings into the processor is what drives every
                // settings-based observe stream in this class. success runs only after that, so
                // getters called from it already see the new data.
                repo.getShopSettingProcessor().onNext(data);
                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exp) {
                // The base handling runs first, then the error event; failed then receives only
                // the exception message.
                super.onRpcFailure(exp);
                MerchantTrackHelper.trackMonitorBiz("store_operation_error", exp.getCode(), exp.getMessage());
                if (failed != null) {
                    failed.apply(exp.getMessage());
                }
            }
        });
    }

    // ---------------------------------------------------------------------------------------------------------

    public static void updateDeliveryMode(@NonNull NovaPage param, int type, @NonNull BaseRpcCallback<Object> callback) {
        // This and the delivery-range and fee methods below only forward to the repository. Their
        // results reach the caller's callback without being written into the held settings here.
        RepoLocator.getOperationRepo().updateDeliveryType(param, type, callback);
    }

    public static void updateMixedDelivery(@NonNull NovaPage param, boolean enable, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().updateMixedDelivery(param, enable, callback);
    }

    @SuppressLint("ParameterNumber")
    public static void addDeliveryRange(@NonNull NovaPage param, int minRadius, int radius, int price, int avgDeliveryEta,
                                        @NonNull BaseRpcCallback<Object> callback) {
        // minRadius, radius, price and avgDeliveryEta are all ints, so swapping two still
        // compiles; the order must match the repository signature exactly.
        RepoLocator.getOperationRepo().addDeliveryArea(param, minRadius, radius, price, avgDeliveryEta, callback);
    }

    @SuppressLint("ParameterNumber")
    public static void updateDeliveryRange(@NonNull NovaPage param, String areaId, int minRadius, int radius, int price,
                                           int avgDeliveryEta, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().updateDeliveryArea(param, areaId, minRadius, radius, price, avgDeliveryEta, callback);
    }

    public static void deleteDeliveryRanges(@NonNull NovaPage param, @NonNull String areaIdList, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().deleteDeliveryAreas(param, areaIdList, callback);
    }

    public static void addAdditionalFee(@NonNull NovaPage param, @NonNull String priceRule, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().setDeliveryPriceRule(param, priceRule, callback);
    }

    public static void deleteAdditionalFee(@NonNull NovaPage param, @NonNull String priceRule, @NonNull BaseRpcCallback<Object> callback) {
        // Uses the same repository call as addAdditionalFee, setDeliveryPriceRule, so the
        // priceRule string passed in is the only input either one sends.
        RepoLocator.getOperationRepo().setDeliveryPriceRule(param, priceRule, callback);
    }

    /**
     * As with the meal time, the accepted switch is written into the held settings and emitted again.
     */
    public static void updateRemarkStatus(@NonNull NovaPage param, int status, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().updateOrderRemarkSwitch(param, status, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object data) {
                // The order matters: the re-emission reaches observeOrderRemarkSwitch subscribers
                // before callback.onRpcSuccess runs. The very object read here, not a copy, is the
                // one changed and emitted.
                final ShopSettingInfoEntity setting = RepoLocator.getOperationRepo().getShopSettingProcessor().getValue();
                setting.orderRemarkSwitch = status;
                RepoLocator.getOperationRepo().getShopSettingProcessor().onNext(setting);
                callback.onRpcSuccess(data);
            }

            @Override
            public void onRpcFailure(SFRpcException exp) {
                // The failure is forwarded as it is, without calling super.onRpcFailure, unlike
                // the other callbacks in this class.
                callback.onRpcFailure(exp);
            }
        });
    }

    public static void fetchCountryList(@NonNull NovaPage context,
                                      @Nullable Runnable success, @Nullable Runnable failed) {
        // Any non-null cached list counts as a hit, even an empty one: success runs synchronously
        // and no request is made.
        final List<StaffOptionEntity> list = getCountryList();
        if (list != null) {
            if (success != null) {
                success.run();
            }
            return;
        }

        final OperationRepo repo = RepoLocator.getOperationRepo();

        repo.fetchCountryList(context, new BaseRpcCallback<List<StaffOptionEntity>>() {
            @Override
            public void onRpcSuccess(List<StaffOptionEntity> data) {
                // The cache is filled before success runs, so getCountryList returns this list
                // inside the callback.
                repo.getCountryListProcessor().onNext(data);
                if (success != null) {
                    success.run();
                }
            }

            // failed is hooked to onFailure(IOException) rather than onRpcFailure, so only calls
            // that reach onFailure run it. A rejection delivered to onRpcFailure gets just the
            // base handling.
            @Override
            public void onFailure(IOException exception) {
                super.onFailure(exception);
                if (failed != null) {
                    failed.run();
                }
            }
        });
    }

    public static void fetchCountryList(@NonNull NovaPage context, @Nullable BaseRpcCallback<List<StaffOptionEntity>> callback) {
        //1.使用缓存的数据
        final List<StaffOptionEntity> list = getCountryList();
        if (list != null) {
            if (callback != null) {
                // On a cache hit the list is read a second time and passed to
                // callback.onRpcSuccess synchronously, within this call.
                callback.onRpcSuccess(getCountryList());
            }
            return;
        }

        //2.从接口拉取数据
        RepoLocator.getOperationRepo().fetchCountryList(context, new BaseRpcCallback<List<StaffOptionEntity>>() {
            @Override
            public void onRpcSuccess(List<StaffOptionEntity> data) {
                // The list is stored before it is forwarded, as in the Runnable variant, so
                // getCountryList agrees with the data passed on.
                RepoLocator.getOperationRepo().getCountryListProcessor().onNext(data);
                if (callback != null) {
                    callback.onRpcSuccess(data);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exp) {
                // Base handling runs before the caller's onRpcFailure.
                super.onRpcFailure(exp);

                if (callback != null) {
                    callback.onRpcFailure(exp);
                }
            }
        });
    }

    public static void fetchById(@NonNull NovaPage param, int shopId, @NonNull BaseRpcCallback<Object> callback) {
        // Forwards unchanged to OperationApi, as do fetchByName, fetchByFlag, fetchByRange,
        // fetchByNameRange and removeByName below.
        OperationApi.fetchById(param, shopId, callback);
    }

    // ---------------------------------------------------------------------------------------------------------

    @Nullable
    public static int getAutoSwitch() {
        // Reads the held settings once, without a request, so the value is whatever the last fetch
        // or push left in the processor.
        final ShopSettingInfoEntity data = RepoLocator.getOperationRepo().getShopSettingProcessor().getValue();
        return data.autoSwitch;
    }

    // ---------------------------------------------------------------------------------------------------------

    public static Flowable<BusinessHoursEntity> observeBizDayTimes() {
        // The business-day methods below delegate to BizDayHelper, which is package-private, so
        // this facade is their only public entry point.
        return BizDayHelper.observeBizDayOptions();
    }

    @Nullable
    public static BusinessHoursEntity getBizDayTime() {
        // Reads once; returns null when the held settings carry no bizDayTimeInfo.
        return BizDayHelper.getBizDayOption();
    }

    @SuppressLint("ParameterNumber")
    public static void updateBizDays(@NonNull NovaPage param, int type, @NonNull String shopId,
                                   @NonNull List<BizDayItemEntity> bizDays, int autoSwitch,
                                   @NonNull BaseRpcCallback<Object> callback) {
        // Arguments pass through unchanged. Nothing on this path updates the held bizDayTimeInfo,
        // so observeBizDayTimes reflects the change only after a later settings fetch or push.
        BizDayHelper.saveBizDays(param, type, shopId, bizDays, autoSwitch, callback);
    }

    public static String formatWeekDays(Context context, List<Integer> values) {
        // Returns an empty string for null or empty input or a null context;
        // BizDayHelper.formatBizDays holds the weekday rules.
        return BizDayHelper.formatBizDays(context, values);
    }

    // ---------------------------------------------------------------------------------------------------------

    public static void loadStoreCategoryReal(@NonNull NovaPage param, @NonNull BaseRpcCallback<StoreCategoryRealEntity> callback) {
        RepoLocator.getOperationRepo().fetchCategories(param, callback);
    }

    public static void loadStoreCategoryChoose(@NonNull NovaPage param, @NonNull BaseRpcCallback<StoreCategoryChooseEntity> callback) {
        RepoLocator.getOperationRepo().fetchCategoryList(param, callback);
    }

    public static void saveCategoryName(@NonNull NovaPage param, int type, @NonNull String value, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().updateCategory(param, type, value, callback);
    }

    public static void fetchByName(@NonNull NovaPage param, @NonNull String language, @NonNull BaseRpcCallback<Object> callback) {
        OperationApi.fetchByName(param, language, callback);
    }

    public static void fetchByFlag(@NonNull NovaPage param, boolean useCache, @NonNull BaseRpcCallback<Object> callback) {
        OperationApi.fetchByFlag(param, useCache, callback);
    }

    @SuppressLint("ParameterNumber")
    public static void fetchByRange(@NonNull NovaPage param, int start, int end, int page, int count, @NonNull BaseRpcCallback<Object> callback) {
        OperationApi.fetchByRange(param, start, end, page, count, callback);
    }

    @SuppressLint("ParameterNumber")
    public static void fetchByNameRange(@NonNull NovaPage param, @NonNull String language, int start, int end, int page, int count, @NonNull BaseRpcCallback<Object> callback) {
        OperationApi.fetchByNameRange(param, language, start, end, page, count, callback);
    }

    public static void removeByName(@NonNull NovaPage param, @NonNull String language, @NonNull BaseRpcCallback<Object> callback) {
        OperationApi.removeByName(param, language, callback);
    }

    public static void updateShopLogo(@NonNull NovaPage param, @NonNull String filePath, @NonNull BaseRpcCallback<Object> callback) {
        // Differs from updateShopHead only in the first number passed to uploadShopImage: 200 here
        // and 300 there.
        RepoLocator.getOperationRepo().uploadShopImage(param, 200, filePath, callback);
    }

    public static void updateShopHead(@NonNull NovaPage param, @NonNull String filePath, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().uploadShopImage(param, 300, filePath, callback);
    }

    public static void updateShopImages(@NonNull NovaPage param, @NonNull ShopDetailEntity value, @NonNull BaseRpcCallback<NullData> callback) {
        // Only storeFaceUrl, surroundingsUrl and buildingEntranceUrl of the entity are sent.
        RepoLocator.getOperationRepo().updateShopPictures(param, value.storeFaceUrl, value.surroundingsUrl, value.buildingEntranceUrl, callback);
    }

    public static void updateAddressDesc(@NonNull NovaPage param, @NonNull String addrDesc, @NonNull BaseRpcCallback<NullData> callback) {
        RepoLocator.getOperationRepo().updateAddressDesc(param, addrDesc, callback);
    }

    public static void fetchPayGroups(@NonNull NovaPage param, @NonNull BaseRpcCallback<PayGroupListEntity> callback) {
        RepoLocator.getOperationRepo().fetchPayModes(param, callback);
    }

    public static void updatePayModes(@NonNull NovaPage param, @NonNull String categoryId, @NonNull String payModeList, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().updatePayModes(param, categoryId, payModeList, callback);
    }

    public static void fetchPicManageInfo(@NonNull NovaPage param, @NonNull BaseRpcCallback<PicManageEntity> callback) {
        RepoLocator.getOperationRepo().fetchImageCounts(param, callback);
    }

    public static void savePicAddTimes(PicAddModel picAddModel) {
        // Paired with getPicAddTimes: what savePicAddTimes stores here is what getPicAddTimes
        // returns there.
        RepoLocator.getOperationRepo().savePicAddTimes(picAddModel);
    }

    public static int getPicAddTimes() {
        return RepoLocator.getOperationRepo().getPicAddTimes();
    }

    @SuppressLint("ParameterNumber")
    public static void getPicList(@NonNull NovaPage param, int status, int type, int page, int pageSize, @NonNull BaseRpcCallback<WorkTimeListEntity> callback) {
        RepoLocator.getOperationRepo().fetchImageGallery(param, status, type, page, pageSize, callback);
    }

    public static void submitPicInfo(@NonNull NovaPage param, int type, @NonNull String imgList, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().submitShopImages(param, type, imgList, callback);
    }

    public static void deletePics(@NonNull NovaPage param, @NonNull String imgIds, @NonNull BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().deleteImages(param, imgIds, callback);
    }

    public static void getPicManageConfig(@NonNull NovaPage param, @NonNull BaseRpcCallback<ServiceInfoEntity> callback) {
        RepoLocator.getOperationRepo().fetchImageConfig(param, callback);
    }

    // ---------------------------------------------------------------------------------------------------------

    /**
     * 监听店铺配送方式
     *
     * @return ..
     */
    public static Flowable<Integer> observeDeliverType() {
        // The filters run in order. hasDeliverType first drops empty holders so that
        // isValidDeliverType can unbox the value, and then -1 is dropped. For example, settings
        // with deliverType -1 emit nothing, while 2 emits 2.
        return RepoLocator.getOperationRepo().getShopSettingProcessor()
                .map(ShopOperationFacade::toDeliverTypeHolder)
                .filter(ShopOperationFacade::hasDeliverType)
                .filter(ShopOperationFacade::isValidDeliverType)
                .map(v -> v.getValue());
    }

    private static Optional<Integer> toDeliverTypeHolder(ShopSettingInfoEntity v) throws Exception {
        // Wrapping lets an absent deliverType be filtered out instead of returned from map, where
        // RxJava 2 rejects null.
        return new Optional<>(v.deliverType);
    }

    private static boolean hasDeliverType(Optional<Integer> v) throws Exception {
        return !v.isEmpty();
    }

    private static boolean isValidDeliverType(Optional<Integer> v) throws Exception {
        // The cast unboxes the Integer, so this filter relies on running after hasDeliverType.
        return ((int) v.getValue()) != -1;
    }

    @Nullable
    public static int getDeliverType() {
        final ShopSettingInfoEntity data = RepoLocator.getOperationRepo().getShopSettingProcessor().getValue();
        // Unlike observeDeliverType, this getter returns the value unfiltered, so -1 reaches the
        // caller.
        return data.deliverType;
    }

    // ---------------------------------------------------------------------------------------------------------

    @Nullable
    public static String getSelfDeliveryLink() {
        final ShopSettingInfoEntity data = RepoLocator.getOperationRepo().getShopSettingProcessor().getValue();
        // Reads selfDeliveryLink from the held settings once; no request is made.
        return data.selfDeliveryLink;
    }

    // ---------------------------------------------------------------------------------------------------------

    /**
     * 监听店铺平均出餐时间
     *
     * @return ..
     */
    public static Flowable<Integer> observeAvgProduceTime() {
        // The last map replaces a value outside the configured range with the default before it
        // reaches subscribers.
        return RepoLocator.getOperationRepo().getShopSettingProcessor()
                .map(ShopOperationFacade::toAvgProduceTimeHolder)
                .filter(ShopOperationFacade::hasAvgProduceTime)
                .map(v -> v.getValue())
                .map(v -> clampProduceTime(v));
    }

    static int clampProduceTime(int time) {
        // The bounds come from the processor's current value, read on each call, not from the
        // settings object being mapped.
        final ShopSettingInfoEntity data = RepoLocator.getOperationRepo().getShopSettingProcessor().getValue();
        ShopSettingInfoEntity.ProduceTimeEntity produceTimeEntity = data.produceTimeConf;
        if (produceTimeEntity == null) {
            // Without a produceTimeConf, a freshly constructed ProduceTimeEntity is used, so its
            // field defaults decide the bounds.
            produceTimeEntity = new ShopSettingInfoEntity.ProduceTimeEntity();
        }

        int mintime = produceTimeEntity.minTime;
        int maxtime = produceTimeEntity.maxTime;
        int defaulttime = produceTimeEntity.defaultTime;

        // The bounds are multiplied by 60 and are inclusive. With minTime 5, maxTime 30 and
        // defaultTime 15, the range is 300 to 1800: 600 and 1800 are kept, while 200 and 2000 both
        // become 900.
        if (time >= 60 * mintime && time <= 60 * maxtime) {
            return time;
        }
        return 60 * defaulttime;
    }

    private static Optional<Integer> toAvgProduceTimeHolder(ShopSettingInfoEntity v) throws Exception {
        return new Optional<>(v.avgProduceTime);
    }

    private static boolean hasAvgProduceTime(Optional<Integer> v) throws Exception {
        return !v.isEmpty();
    }

    public static void updateMealTime(@NonNull NovaPage param,
                                            final int time, @Nullable Runnable success,
                                            @Nullable Runnable failed) {
        RepoLocator.getOperationRepo().updateAvgProduceTime(param, time, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object data) {
                final ShopSettingInfoEntity data1 = RepoLocator.getOperationRepo()
                        .getShopSettingProcessor().getValue();
                // The accepted time is written into the held settings and re-emitted, so
                // observeAvgProduceTime emits it, clamped, before success runs.
                data1.avgProduceTime = time;
                RepoLocator.getOperationRepo().getShopSettingProcessor().onNext(data1);
                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exp) {
                // Base handling runs before failed; the exception itself is not passed on.
                super.onRpcFailure(exp);
                if (failed != null) {
                    failed.run();
                }
            }
        });
    }

    // ---------------------------------------------------------------------------------------------------------

    /**
     * 监听商家备注开关
     *
     * @return ..
     */
    public static Flowable<Integer> observeOrderRemarkSwitch() {
        // Same pattern as observeDeliverType but without the -1 filter, so any non-empty value
        // is emitted.
        return RepoLocator.getOperationRepo().getShopSettingProcessor()
                .map(ShopOperationFacade::toOrderRemarkSwitchHolder)
                .filter(ShopOperationFacade::hasOrderRemarkSwitch)
                .map(v -> v.getValue());

    }

    private static Optional<Integer> toOrderRemarkSwitchHolder(ShopSettingInfoEntity v) throws Exception {
        return new Optional<>(v.orderRemarkSwitch);
    }

    private static boolean hasOrderRemarkSwitch(Optional<Integer> v) throws Exception {
        return !v.isEmpty();
    }

    // ---------------------------------------------------------------------------------------------------------

    /**
     * 获取店铺设置
     *
     * @return ..
     * @see #fetchShopSettings(NovaPage, Runnable, FuncUtils.FuncVoid1)
     */
    @Deprecated
    public static Flowable<ShopSettingInfoEntity> getShopSettingObservable() {
        // Returns the processor itself, typed as a Flowable, so subscribers get each raw settings
        // object with no filtering.
        return RepoLocator.getOperationRepo().getShopSettingProcessor();
    }

    // ---------------------------------------------------------------------------------------------------------

    public static Flowable<List<ShopDocEntity>> observeShopDocs() {
        // Emits the doc list whenever settings update and the holder is not empty.
        return RepoLocator.getOperationRepo().getShopSettingProcessor()
                .map(ShopOperationFacade::toShopDocHolder)
                .filter(ShopOperationFacade::hasShopDocs)
                .map(Optional::getValue);
    }

    private static Optional<List<ShopDocEntity>> toShopDocHolder(ShopSettingInfoEntity v) throws Exception {
        return new Optional<>(v.shopDoc);
    }

    private static boolean hasShopDocs(Optional<List<ShopDocEntity>> v) throws Exception {
        return !v.isEmpty();
    }

    @Nullable
    public static List<ShopDocEntity> getShopDocs() {
        final ShopSettingInfoEntity data = RepoLocator.getOperationRepo().getShopSettingProcessor().getValue();
        // Reads shopDoc from the held settings once, without a request.
        return data.shopDoc;
    }

    // ---------------------------------------------------------------------------------------------------------

    public static List<ShopPhoneItemEntity> getAvailablePhones(ShopPhoneItemEntity item) {
        // Returns the held phones minus the given item, as a new list.
        return ShopPhoneHelper.getOtherPhones(item);
    }

    public static void saveShopPhones(@NonNull NovaPage param, List<ShopPhoneItemEntity> data,
                                      @Nullable Runnable success, @Nullable Runnable failed) {
        // On a successful save the settings are fetched again, so observeShopPhones emits the
        // saved list. success runs only after that refetch, and a failure at either step runs
        // failed.
        ShopPhoneHelper.saveShopPhoneList(param, data, () -> notifyPhonesSaved(param, success, failed), failed);
    }

    private static void notifyPhonesSaved(@NonNull NovaPage param, @Nullable Runnable success, @Nullable Runnable failed) {
        // A failed refetch's message is dropped: runPhoneCallback only runs failed.
        fetchShopSettings(param, success, v -> runPhoneCallback(failed, v));
    }

    private static void runPhoneCallback(@Nullable Runnable failed, String v) {
        if (failed != null) {
            failed.run();
        }
    }

    public static String validatePhoneNumber(@NonNull Context context, String countryId, String number) {
        // Returns a localized error message, or an empty string when the number passes;
        // ShopPhoneHelper.checkPhoneNumber holds the rules.
        return ShopPhoneHelper.checkPhoneNumber(context, countryId, number);
    }

    // ---------------------------------------------------------------------------------------------------------

    public static Flowable<List<ShopPhoneItemEntity>> observeShopPhones() {
        return RepoLocator.getOperationRepo().getShopSettingProcessor()
                .map(ShopOperationFacade::toShopPhonesHolder)
                .filter(ShopOperationFacade::hasShopPhones)
                .map(v -> v.getValue());
    }

    private static Optional<List<ShopPhoneItemEntity>> toShopPhonesHolder(ShopSettingInfoEntity v) throws Exception {
        return new Optional<>(v.shopPhone);
    }

    private static boolean hasShopPhones(Optional<List<ShopPhoneItemEntity>> v) throws Exception {
        return !v.isEmpty();
    }

    @Nullable
    public static List<ShopPhoneItemEntity> getShopPhones() {
        final ShopSettingInfoEntity data = RepoLocator.getOperationRepo().getShopSettingProcessor().getValue();
        // Reads the held phone list once; this is the same source ShopPhoneHelper.getOtherPhones
        // copies from.
        return data.shopPhone;
    }

    // ---------------------------------------------------------------------------------------------------------

    public static Flowable<String> observeShopNotice() {
        // The notice text comes from its own processor, not from the shop settings, and
        // fetchShopSettings does not push to it.
        return RepoLocator.getOperationRepo().getTextProcessor();
    }

    // ---------------------------------------------------------------------------------------------------------

    public static Flowable<List<ShopContactEntity>> observeContactList() {
        // The same wrap, filter and unwrap pattern as the other observe methods, written inline
        // with lambdas, applied to bdContactInfo.
        return RepoLocator.getOperationRepo().getShopSettingProcessor()
                .map(v -> new Optional<>(v.bdContactInfo))
                .filter(v -> !v.isEmpty())
                .map(v -> v.getValue());
    }

    // ---------------------------------------------------------------------------------------------------------

    public static Flowable<String> observeSuggestProduceTimeText() {
        // Emits suggestProduceTimeText on each settings update where it is present; unlike
        // observeAvgProduceTime, nothing is clamped.
        return RepoLocator.getOperationRepo().getShopSettingProcessor()
                .map(ShopOperationFacade::toSuggestProduceTimeTextHolder)
                .filter(ShopOperationFacade::hasSuggestProduceTimeText)
                .map(v -> v.getValue());
    }

    private static Optional<String> toSuggestProduceTimeTextHolder(ShopSettingInfoEntity v) throws Exception {
        return new Optional<>(v.suggestProduceTimeText);
    }

    private static boolean hasSuggestProduceTimeText(Optional<String> v) throws Exception {
        return !v.isEmpty();
    }

    // ---------------------------------------------------------------------------------------------------------

    public static Flowable<List<StaffOptionEntity>> observeCountryList() {
        // hide() hands out the processor as a plain Flowable, so callers cannot cast it back and
        // push values; in this class only fetchCountryList writes to it.
        return RepoLocator.getOperationRepo().getCountryListProcessor().hide();
    }

    @Nullable
    public static List<StaffOptionEntity> getCountryList() {
        // A null value here is what both fetchCountryList variants treat as a cache miss.
        return RepoLocator.getOperationRepo().getCountryListProcessor().getValue();
    }

}
