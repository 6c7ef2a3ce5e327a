package com.garmetro.didi.global.merchant.business.account.shop;

import android.annotation.SuppressLint;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.GsonResponseDeserializer;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didi.global.merchant.foundation.model.NullData;
import com.didichuxing.foundation.net.rpc.http.a.e;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.a;
import com.didichuxing.foundation.rpc.annotation.b;
import com.didichuxing.foundation.rpc.annotation.f;
import com.didichuxing.foundation.rpc.annotation.i;
import com.didichuxing.foundation.rpc.annotation.j;
import com.didichuxing.foundation.rpc.annotation.k;
import com.garmetro.didi.global.merchant.business.account.common.model.ShopInfo;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenConfirmEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpTag;
import com.garmetro.didi.global.merchant.business.account.shop.openclose.model.ShopOpenCloseEntity;
import com.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity;
import com.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity;
import com.garmetro.didi.global.merchant.business.home.entity.LawInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupListEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.ServiceInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.WorkTimeListEntity;
import com.garmetro.didi.global.merchant.business.settings.entity.IntFlag;
import com.garmetro.didi.global.merchant.business.settings.entity.NamedEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserShopEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffPageActions;

import java.util.List;
import java.util.Map;

/**
 * Declares the shop, settings, image, delivery and staff account requests. No method has a body,
 * so each one is bound entirely through its annotations. Annotation order differs from method to
 * method, and Java gives that order no meaning.
 */
public interface ShopRpcService extends RpcService {

    //获取商家信息
    @e
    @f(a = "/shop/query/base")
    @b(a = ResponseDeserializer.class)
    @i(a = 2)
    @j(a = FormBodySerializer.class)
    Rpc queryShopBase(@k(a = ThreadType.MAIN) BaseRpcCallback<ShopInfo> callback);

    //监测商家是否开店成功
    @e
    @f(a = "/shop/openConfirm")
    @b(a = ResponseDeserializer.class)
    @i(a = 2)
    @j(a = FormBodySerializer.class)
    Rpc confirmOpenShop(@k(a = ThreadType.MAIN) BaseRpcCallback<ShopOpenConfirmEntity> callback);

    //同意最新授权协议
    @f(a = "/common/legal/ackLegalVersion")
    @e
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc ackLegalVersion(@a(a = "version") int version,
                        BaseRpcCallback<Object> callback);

    //开店预检
    @e
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    @f(a = "/shop/index/opencheck")
    Rpc getOpenCheck(@k(a = ThreadType.MAIN) BaseRpcCallback<ShopOpenCheckEntity> callback);

    /**
     * ids is declared under the key "uniqueIds" and is one String even when it holds several ids.
     */
    @e
    @f(a = "/shop/isneedsignpad")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc isNeedSignPad(@a(a = "uniqueIds") String ids,
                      @k(a = ThreadType.MAIN) BaseRpcCallback<ShopSignUpTag> callback);


    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/query/categories")
    @i(a = 2)
    @j(a = FormBodySerializer.class)
    Rpc queryCategories(@k(a = ThreadType.MAIN) BaseRpcCallback<StoreCategoryRealEntity> callback);

    @e
    @f(a = "/shop/setting/avgProduceTime")
    @i(a = 2)
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc updateAvgProduceTime(@a(a = "avgProduceTime") int avgProduceTime,
                             @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    //开始营业
    @e
    @f(a = "/shop/open")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc openShop(@k(a = ThreadType.MAIN) BaseRpcCallback<ShopOpenCloseEntity> callback);

    //停止营业
    @e
    @f(a = "/shop/close")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc closeShop(@a(a = "suspendTime") String suspendTime,
                  @k(a = ThreadType.MAIN) BaseRpcCallback<ShopOpenCloseEntity> callback);

    //打烊营业
    @e
    @f(a = "/shop/shut")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc shutShop(@k(a = ThreadType.MAIN) BaseRpcCallback<ShopOpenCloseEntity> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/shopOnlineStatus")
    @j(a = FormBodySerializer.class)
    Rpc updateShopOnlineStatus(@a(a = "shopOnlineStatus") int shopOnlineStatus,
                               @k(a = ThreadType.MAIN) BaseRpcCallback<ShopOnlineStatusEntity> callback);

    /**
     * Declared against "/shop/open" like openShop. The only difference is the extra inBizTime
     * argument, while openShop declares no argument at all.
     */
    @e
    @f(a = "/shop/open")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc openShopWithBizTime(@a(a = "inBizTime") int inBizTime,
                            @k(a = ThreadType.MAIN) BaseRpcCallback<ShopOpenCloseEntity> callback);

    /**
     * The three category setters share the path "/shop/setting/categories" and differ only in the
     * single key each one declares: mainCategoryId, secondCategoryId or thirdCategoryId. Each call
     * therefore carries one category level, and renaming a key changes which level that method
     * sets.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/categories")
    @i(a = 2)
    @j(a = FormBodySerializer.class)
    Rpc updateMainCategory(@a(a = "mainCategoryId") String mainCategoryId,
                           @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Same path as updateMainCategory. Only the secondCategoryId key tells this request apart.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/categories")
    @i(a = 2)
    @j(a = FormBodySerializer.class)
    Rpc updateSecondCategory(@a(a = "secondCategoryId") String secondCategoryId,
                             @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Same path as updateMainCategory. Only the thirdCategoryId key tells this request apart.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/categories")
    @i(a = 2)
    @j(a = FormBodySerializer.class)
    Rpc updateThirdCategory(@a(a = "thirdCategoryId") String thirdCategoryId,
                            @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/orderRemarkSwitch")
    @j(a = FormBodySerializer.class)
    Rpc updateOrderRemarkSwitch(@a(a = "orderRemarkSwitch") int orderRemarkSwitch,
                                @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * priceRule is one String, so the caller serializes the whole rule into it. Like the
     * delivery-area calls, it names GsonResponseDeserializer.
     */
    @e
    @b(a = GsonResponseDeserializer.class)
    @f(a = "/shop/delivery/setDeliveryPriceRule")
    @j(a = FormBodySerializer.class)
    Rpc setDeliveryPriceRule(@a(a = "priceRule") String priceRule,
                             @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    //自动接单设置
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/autoConfirmCheck")
    @j(a = FormBodySerializer.class)
    Rpc checkAutoConfirm(BaseRpcCallback<NamedEntity> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/sys/setting")
    @j(a = FormBodySerializer.class)
    Rpc updateOpenImSetting(@a(a = "isOpenIm") int isOpenIm,
                            @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    @e
    @f(a = "/shop/sys/settinginfo")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc getSysSettingInfo(@k(a = ThreadType.MAIN)BaseRpcCallback<IntFlag> callback);

    /**
     * The callback is unmarked and typed Object, so nothing here fixes the shape of the response.
     */
    @e
    @f(a = "/shop/signpad")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc getSignPad(BaseRpcCallback<Object> callback);

    @e
    @f(a = "/shop/query/settingInfo")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc querySettingInfo(@k(a = ThreadType.MAIN)BaseRpcCallback<ShopSettingInfoEntity> callback);

    /**
     * Unlike most methods here, this returns Object and takes no BaseRpcCallback, so any result
     * has to come from the returned value.
     */
    @e
    @f(a = "/shop/setting/headImg")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Object updateHeadImg(@a(a = "headImg") String headImg);

    /**
     * The settings arrive as one Map rather than as named arguments, so a new setting needs no
     * change to this signature.
     */
    @e
    @f(a = "/shop/setting/ttsConf")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc updateTtsConf(@a(a = "")Map<String,Object> ttsConf,
                      BaseRpcCallback<Object> callback);

    /**
     * The callback has no ThreadType.MAIN marker, unlike most methods here. Code in it should not
     * rely on running where the marked callbacks do.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/query/ttsConf")
    @j(a = FormBodySerializer.class)
    Rpc queryTtsConf(BaseRpcCallback<ShopTtsConfEntity> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/query/categoriesList")
    @i(a = 2)
    @j(a = FormBodySerializer.class)
    Rpc queryCategoriesList(@k(a = ThreadType.MAIN) BaseRpcCallback<StoreCategoryChooseEntity> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/common/image/shopImg")
    @j(a = FormBodySerializer.class)
    Rpc getShopImages(@a(a = "type") int type,
                      BaseRpcCallback<ShopImageEntity> callback);

    /**
     * imgList is one String holding the whole list, encoded by the caller. type and source are
     * plain ints that nothing here range-checks.
     */
    @e
    @f(a = "/common/image/submitShopImg")
    @b(a = ResponseDeserializer.class)
    @j(a = FormBodySerializer.class)
    Rpc submitShopImages(@a(a = "type") int type,
                         @a(a = "imgList") String imgList,
                         @a(a = "source") int source,
                         BaseRpcCallback<Object> callback);

    /**
     * payModeList is a single String, so the caller encodes the list before the call.
     */
    @f(a = "/shop/setting/payMode")
    @e
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc updatePayMode(@a(a = "categoryId") String categoryId,
                      @a(a = "payModeList") String payModeList,
                      BaseRpcCallback<Object> callback);

    @f(a = "/shop/query/payMode")
    @e
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc queryPayMode(BaseRpcCallback<PayGroupListEntity> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/addressDesc")
    @j(a = FormBodySerializer.class)
    Rpc updateAddressDesc(@a(a = "addrDesc") String addrDesc,
                          BaseRpcCallback<NullData> callback);

    @f(a = "/common/image/countImg")
    @e
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc countImages(BaseRpcCallback<PicManageEntity> callback);

    @f(a = "/common/image/config")
    @e
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc getImageConfig(BaseRpcCallback<ServiceInfoEntity> callback);

    /**
     * imgIds carries all ids to delete in one String.
     */
    @f(a = "/common/image/delete")
    @e
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc deleteImages(@a(a = "imgIds")String imgIds,
                     BaseRpcCallback<Object> callback);

    /**
     * The result is declared as WorkTimeListEntity. page and pageSize are passed exactly as given,
     * and no bounds are checked here.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/common/image/imgGallery")
    @j(a = FormBodySerializer.class)
    Rpc getImageGallery(@a(a = "status") int status,
                        @a(a = "type") int type,
                        @a(a = "page") int page,
                        @a(a = "pageSize") int pageSize,
                        BaseRpcCallback<WorkTimeListEntity> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/Ads/Campaign/getCampaignStatus")
    @j(a = FormBodySerializer.class)
    Rpc getCampaignStatus(BaseRpcCallback<NewStoreModel> callback);

    @f(a = "/shop/setting/logout")
    @e
    @j(a = FormBodySerializer.class)
    @b(a = GsonResponseDeserializer.class)
    @i(a = 3)
    Rpc logoutShop2(@k(a = ThreadType.MAIN)BaseRpcCallback<Object> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/updateDeliveryType")
    @j(a = FormBodySerializer.class)
    Rpc updateDeliveryType(@a(a = "deliveryType") int deliveryType,
                           @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Names GsonResponseDeserializer where most methods here name ResponseDeserializer. The other
     * delivery-area calls, setDeliveryPriceRule, updateBizDayTime and logoutShop2 do the same, so
     * check which group a declaration belongs to before copying it.
     */
    @e
    @b(a = GsonResponseDeserializer.class)
    @f(a = "/shop/delivery/addDeliveryArea")
    @j(a = FormBodySerializer.class)
    Rpc addDeliveryArea(@a(a = "minRadius") int minRadius,
                        @a(a = "radius") int radius,
                        @a(a = "price") int price,
                        @a(a = "avgDeliveryEta") int avgDeliveryEta,
                        @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Takes the arguments of addDeliveryArea plus areaId. Only this one of the two suppresses
     * ParameterNumber.
     */
    @e
    @b(a = GsonResponseDeserializer.class)
    @f(a = "/shop/delivery/updateDeliveryArea")
    @j(a = FormBodySerializer.class)
    @SuppressLint("ParameterNumber")
    Rpc updateDeliveryArea(@a(a = "areaId") String areaId,
                           @a(a = "minRadius") int minRadius,
                           @a(a = "radius") int radius,
                           @a(a = "price") int price,
                           @a(a = "avgDeliveryEta") int avgDeliveryEta,
                           @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * areaIdList is one String, so several ids must be joined by the caller before the call.
     */
    @e
    @b(a = GsonResponseDeserializer.class)
    @f(a = "/shop/delivery/deleteDeliveryArea")
    @j(a = FormBodySerializer.class)
    Rpc deleteDeliveryArea(@a(a = "areaIdList") String areaIdList,
                           @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/delivery/toggleMixedDelivery")
    @j(a = FormBodySerializer.class)
    Rpc toggleMixedDelivery(@a(a = "enable") int enable,
                            BaseRpcCallback<Object> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/delivery/updateDeliveryTime")
    @j(a = FormBodySerializer.class)
    Rpc updateDeliveryTime(@a(a = "enableTime") String enableTime,
                           BaseRpcCallback<Object> callback);

    /**
     * Returns Object with no callback, like updateLogoImg and updateHeadImg, and declares no
     * arguments.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/deleteLogoImg")
    @j(a = FormBodySerializer.class)
    Object deleteLogoImg();

    /**
     * Pairs with deleteLogoImg. Both return Object and take no callback.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/logoImg")
    @j(a = FormBodySerializer.class)
    Object updateLogoImg(@a(a = "logoImg") String logoImg);

    /**
     * shopId is passed explicitly here, while most shop setters take none. bizDayTime and
     * bizHolidayTime are single Strings that the caller formats.
     */
    @e
    @b(a = GsonResponseDeserializer.class)
    @f(a = "/shop/setting/bizDayTime")
    @j(a = FormBodySerializer.class)
    Rpc updateBizDayTime(@a(a = "shopId") String shopId,
                         @a(a = "bizDayTime") String bizDayTime,
                         @a(a = "bizHolidayTime") String bizHolidayTime,
                         @a(a = "autoSwitch") int autoSwitch,
                         @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * The Java parameter photoUrl is declared under the key "frontPhoto". The callback is typed
     * NullData, as in updateAddressDesc.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/shopPic")
    @j(a = FormBodySerializer.class)
    Rpc updateShopPictures(@a(a = "frontPhoto")String photoUrl,
                           @a(a = "shopSurroundings")String shopSurroundings,
                           @a(a = "shopEntrance")String shopEntrance,
                           BaseRpcCallback<NullData> baseRpcCallback);

    /**
     * The result is a List directly rather than a wrapper entity, as in getUserOperationShopList.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/passport/getCountryList")
    @j(a = FormBodySerializer.class)
    Rpc getCountryList(@k(a = ThreadType.MAIN) BaseRpcCallback<List<StaffOptionEntity>> callback);

    /**
     * page is passed as given, and there is no page size argument.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/auth/shop/getAllShopUsers")
    @j(a = FormBodySerializer.class)
    Rpc getAllShopUsers(@a(a = "contractorId") String contractorId,
                        @a(a = "page") int page,
                        @k(a = ThreadType.MAIN) BaseRpcCallback<ShopUserPageEntity> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/auth/shop/getUserAction")
    @j(a = FormBodySerializer.class)
    Rpc getUserAction(@a(a = "contractorId") String contractorId,
                      @k(a = ThreadType.MAIN) BaseRpcCallback<StaffPageActions> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/auth/auth/getContractor")
    @j(a = FormBodySerializer.class)
    Rpc getContractor(@a(a = "shopName") String shopName,
                      @k(a = ThreadType.MAIN) BaseRpcCallback<ShopListEntity> callback);

    /**
     * Takes both contractorId and shopId, and the result is a bare List of ShopUserShopEntity.
     */
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/auth/shop/userOperationShopList")
    @j(a = FormBodySerializer.class)
    Rpc getUserOperationShopList(@a(a = "contractorId") String contractorId,
                                 @a(a = "shopId") String shopId,
                                 @k(a = ThreadType.MAIN) BaseRpcCallback<List<ShopUserShopEntity>> callback);

    //更换手机号
    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/shop/setting/shopPhone")
    @j(a = FormBodySerializer.class)
    Rpc updateShopPhone(@a(a = "shopId") String shopId,
                        @a(a = "shopPhone") String phone,
                        @a(a = "type") int type,
                        @k(a = ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Shares the "/common/legal/" prefix with ackLegalVersion, which sends back the version int.
     */
    @e
    @f(a = "/common/legal/checkLegalVersion")
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc checkLegalVersion(BaseRpcCallback<LawInfoEntity> callback);

    @e
    @b(a = ResponseDeserializer.class)
    @f(a = "/marketing/signUpShop/getSignUpNum")
    @j(a = FormBodySerializer.class)
    Rpc getSignUpNum(@a(a = "type") String type,
                     BaseRpcCallback<ShopSignUpListEntity> callback);

    /**
     * Every field is a separate argument, which is why the ParameterNumber lint check is
     * suppressed. The Java parameter code is declared under the key "callingCode". shopIdList,
     * brandIdList and cityIdList each go as one String, so callers encode the lists before the
     * call.
     */
    @SuppressLint("ParameterNumber")
    @e
    @f(a = "/auth/shop/addUser")
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc addShopUser(@a(a = "contractorId") String contractorId,
                    @a(a = "shopId") String shopId,
                    @a(a = "shopIdList") String shopIdList,
                    @a(a = "shopUserPhone") String shopUserPhone,
                    @a(a = "shopUserEmail") String shopUserEmail,
                    @a(a = "callingCode") String code,
                    @a(a = "role") int role,
                    @a(a = "name") String name,
                    @a(a = "brandIdList") String brandIdList,
                    @a(a = "cityIdList") String cityIdList,
                    @k(a = ThreadType.MAIN) BaseRpcCallback<Object> baseRpcCallback);

    /**
     * Takes both shopIdList and oldShopIdList, so the caller must still hold the user's previous
     * shop list when saving. Unlike addShopUser, it declares no callingCode key.
     */
    @SuppressLint("ParameterNumber")
    @e
    @f(a = "/auth/shop/updateUser")
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc updateShopUser(@a(a = "contractorId") String contractorId,
                       @a(a = "shopId") String shopId,
                       @a(a = "shopIdList") String shopIdList,
                       @a(a = "oldShopIdList") String oldShopIdList,
                       @a(a = "shopUserPhone") String shopUserPhone,
                       @a(a = "shopUserEmail") String shopUserEmail,
                       @a(a = "role") int role,
                       @a(a = "name") String name,
                       @a(a = "shopUserId") String shopUserId,
                       @a(a = "brandIdList") String brandIdList,
                       @a(a = "cityIdList") String cityIdList,
                       @k(a = ThreadType.MAIN) BaseRpcCallback<Object> baseRpcCallback);

    /**
     * Carries the identity fields of addShopUser plus shopUserId. The ParameterNumber suppression
     * follows from this argument count.
     */
    @SuppressLint("ParameterNumber")
    @e
    @f(a = "/auth/shop/delUser")
    @j(a = FormBodySerializer.class)
    @b(a = ResponseDeserializer.class)
    Rpc deleteShopUser(@a(a = "contractorId") String contractorId,
                       @a(a = "shopId") String shopId,
                       @a(a = "shopIdList") String shopIdList,
                       @a(a = "shopUserPhone") String shopUserPhone,
                       @a(a = "shopUserEmail") String shopUserEmail,
                       @a(a = "role") int role,
                       @a(a = "name") String name,
                       @a(a = "shopUserId") String shopUserId,
                       @k(a = ThreadType.MAIN) BaseRpcCallback<Object> baseRpcCallback);
}
