/*
 * Declares the shop-side HTTP API as one RpcService interface with no state of its own. Each
 * method names a POST path, sends its @Param arguments as named form fields through
 * FormBodySerializer, and parses the reply with ResponseDeserializer or GsonResponseDeserializer
 * into the type argument of its BaseRpcCallback. Most methods take that callback as their last
 * parameter and return an Rpc; three return Object and take no callback. The methods are
 * independent, and this code imposes no order on calls. Some paths are shared by more than one
 * method, which then differ only in the fields they send.
 */
package com.garmetro.didi.global.merchant.business.account.shop;

import android.annotation.SuppressLint;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.GsonResponseDeserializer;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didi.global.merchant.foundation.model.NullData;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Param;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.i;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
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

public interface ShopRpcService extends RpcService {

    //获取商家信息
    @Post
    @Path("/shop/query/base")
    @Deserialization(ResponseDeserializer.class)
    @i(a = 2)
    @Serialization(FormBodySerializer.class)
    Rpc queryShopBase(@TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopInfo> callback);

    //监测商家是否开店成功
    @Post
    @Path("/shop/openConfirm")
    @Deserialization(ResponseDeserializer.class)
    @i(a = 2)
    @Serialization(FormBodySerializer.class)
    Rpc confirmOpenShop(@TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopOpenConfirmEntity> callback);

    //同意最新授权协议
    @Path("/common/legal/ackLegalVersion")
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc ackLegalVersion(@Param("version") int version,
                        BaseRpcCallback<Object> callback);

    //开店预检
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    @Path("/shop/index/opencheck")
    Rpc getOpenCheck(@TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopOpenCheckEntity> callback);

    @Post
    @Path("/shop/isneedsignpad")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc isNeedSignPad(@Param("uniqueIds") String ids,
                      @TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopSignUpTag> callback);


    /**
     * Posts to /shop/query/categories and yields StoreCategoryRealEntity. queryCategoriesList
     * further down uses a different path and a different result type, so the two are not
     * interchangeable.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/query/categories")
    @i(a = 2)
    @Serialization(FormBodySerializer.class)
    Rpc queryCategories(@TargetThread(ThreadType.MAIN) BaseRpcCallback<StoreCategoryRealEntity> callback);

    /**
     * The interface does no range checking, so whatever int the caller passes, including zero or a
     * negative value, is sent unchanged as avgProduceTime.
     */
    @Post
    @Path("/shop/setting/avgProduceTime")
    @i(a = 2)
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc updateAvgProduceTime(@Param("avgProduceTime") int avgProduceTime,
                             @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    //开始营业
    @Post
    @Path("/shop/open")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc openShop(@TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopOpenCloseEntity> callback);

    //停止营业
    @Post
    @Path("/shop/close")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc closeShop(@Param("suspendTime") String suspendTime,
                  @TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopOpenCloseEntity> callback);

    //打烊营业
    @Post
    @Path("/shop/shut")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc shutShop(@TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopOpenCloseEntity> callback);

    /**
     * Uses its own path, not /shop/open, /shop/close or /shop/shut, and its result type is
     * ShopOnlineStatusEntity rather than ShopOpenCloseEntity. The int is sent as given.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/shopOnlineStatus")
    @Serialization(FormBodySerializer.class)
    Rpc updateShopOnlineStatus(@Param("shopOnlineStatus") int shopOnlineStatus,
                               @TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopOnlineStatusEntity> callback);

    /**
     * Shares the /shop/open path and the ShopOpenCloseEntity result with openShop above. The only
     * difference is the extra inBizTime field, so choosing between the two methods decides whether
     * that field appears in the request.
     */
    @Post
    @Path("/shop/open")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc openShopWithBizTime(@Param("inBizTime") int inBizTime,
                            @TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopOpenCloseEntity> callback);

    /**
     * This method and the next two all post to /shop/setting/categories, and each sends exactly
     * one of mainCategoryId, secondCategoryId or thirdCategoryId. With these signatures, changing
     * several levels takes one request per level. Editing the path here without editing the other
     * two would split them onto different endpoints.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/categories")
    @i(a = 2)
    @Serialization(FormBodySerializer.class)
    Rpc updateMainCategory(@Param("mainCategoryId") String mainCategoryId,
                           @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Same path as updateMainCategory, but only the secondCategoryId field is sent.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/categories")
    @i(a = 2)
    @Serialization(FormBodySerializer.class)
    Rpc updateSecondCategory(@Param("secondCategoryId") String secondCategoryId,
                             @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Same path again, carrying only thirdCategoryId.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/categories")
    @i(a = 2)
    @Serialization(FormBodySerializer.class)
    Rpc updateThirdCategory(@Param("thirdCategoryId") String thirdCategoryId,
                            @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * The switch is an int passed straight through. No allowed values are enforced in this
     * signature.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/orderRemarkSwitch")
    @Serialization(FormBodySerializer.class)
    Rpc updateOrderRemarkSwitch(@Param("orderRemarkSwitch") int orderRemarkSwitch,
                                @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Uses GsonResponseDeserializer, as do the add, update and delete delivery-area methods.
     * toggleMixedDelivery and updateDeliveryTime share the /shop/delivery prefix but use
     * ResponseDeserializer, so swapping the class changes how the reply reaches the callback. The
     * rule travels as one String built by the caller.
     */
    @Post
    @Deserialization(GsonResponseDeserializer.class)
    @Path("/shop/delivery/setDeliveryPriceRule")
    @Serialization(FormBodySerializer.class)
    Rpc setDeliveryPriceRule(@Param("priceRule") String priceRule,
                             @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    //自动接单设置
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/autoConfirmCheck")
    @Serialization(FormBodySerializer.class)
    Rpc checkAutoConfirm(BaseRpcCallback<NamedEntity> callback);

    /**
     * Writes isOpenIm to /shop/sys/setting. getSysSettingInfo below reads from the separate
     * /shop/sys/settinginfo path and returns an IntFlag.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/sys/setting")
    @Serialization(FormBodySerializer.class)
    Rpc updateOpenImSetting(@Param("isOpenIm") int isOpenIm,
                            @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Sends no fields and is the read side paired by path with updateOpenImSetting.
     */
    @Post
    @Path("/shop/sys/settinginfo")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc getSysSettingInfo(@TargetThread(ThreadType.MAIN)BaseRpcCallback<IntFlag> callback);

    /**
     * Sends no fields, and its callback is typed Object without a thread mark, so the consumer
     * gets an untyped result it must cast itself.
     */
    @Post
    @Path("/shop/signpad")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc getSignPad(BaseRpcCallback<Object> callback);

    /**
     * Sends no fields and delivers a ShopSettingInfoEntity to a callback marked for the MAIN
     * thread type.
     */
    @Post
    @Path("/shop/query/settingInfo")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc querySettingInfo(@TargetThread(ThreadType.MAIN)BaseRpcCallback<ShopSettingInfoEntity> callback);

    /**
     * Returns Object and takes no callback, so the outcome comes back from the call itself rather
     * than through BaseRpcCallback. The caller must deal with the Object's real type.
     * deleteLogoImg and updateLogoImg follow the same shape.
     */
    @Post
    @Path("/shop/setting/headImg")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Object updateHeadImg(@Param("headImg") String headImg);

    /**
     * Takes the settings as a Map<String,Object> instead of individually named parameters, so the
     * set of fields is decided by whoever builds the map, not by this signature.
     */
    @Post
    @Path("/shop/setting/ttsConf")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc updateTtsConf(@Param("")Map<String,Object> ttsConf,
                      BaseRpcCallback<Object> callback);

    /**
     * Reads from /shop/query/ttsConf, the query counterpart of updateTtsConf. Neither callback
     * carries a thread mark.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/query/ttsConf")
    @Serialization(FormBodySerializer.class)
    Rpc queryTtsConf(BaseRpcCallback<ShopTtsConfEntity> callback);

    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/query/categoriesList")
    @i(a = 2)
    @Serialization(FormBodySerializer.class)
    Rpc queryCategoriesList(@TargetThread(ThreadType.MAIN) BaseRpcCallback<StoreCategoryChooseEntity> callback);

    /**
     * The int type field selects the image set. submitShopImages sends the same type field
     * together with its list and source.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/common/image/shopImg")
    @Serialization(FormBodySerializer.class)
    Rpc getShopImages(@Param("type") int type,
                      BaseRpcCallback<ShopImageEntity> callback);

    /**
     * imgList is a single String, so the caller encodes the list before the call. type and source
     * are sent as raw ints.
     */
    @Post
    @Path("/common/image/submitShopImg")
    @Deserialization(ResponseDeserializer.class)
    @Serialization(FormBodySerializer.class)
    Rpc submitShopImages(@Param("type") int type,
                         @Param("imgList") String imgList,
                         @Param("source") int source,
                         BaseRpcCallback<Object> callback);

    /**
     * categoryId and payModeList are both Strings, so the caller does any list encoding.
     * queryPayMode reads from the matching query path.
     */
    @Path("/shop/setting/payMode")
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc updatePayMode(@Param("categoryId") String categoryId,
                      @Param("payModeList") String payModeList,
                      BaseRpcCallback<Object> callback);

    /**
     * Sends no fields and returns a PayGroupListEntity.
     */
    @Path("/shop/query/payMode")
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc queryPayMode(BaseRpcCallback<PayGroupListEntity> callback);

    /**
     * Its callback is typed NullData rather than Object, like updateShopPictures. Callers get that
     * type even though no payload is used.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/addressDesc")
    @Serialization(FormBodySerializer.class)
    Rpc updateAddressDesc(@Param("addrDesc") String addrDesc,
                          BaseRpcCallback<NullData> callback);

    /**
     * Sends no fields to /common/image/countImg and returns a PicManageEntity.
     */
    @Path("/common/image/countImg")
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc countImages(BaseRpcCallback<PicManageEntity> callback);

    /**
     * Sends no fields to /common/image/config and returns a ServiceInfoEntity.
     */
    @Path("/common/image/config")
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc getImageConfig(BaseRpcCallback<ServiceInfoEntity> callback);

    /**
     * Passes the ids as one String, so several images are removed in one request only if the
     * caller packs their ids into that String.
     */
    @Path("/common/image/delete")
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc deleteImages(@Param("imgIds")String imgIds,
                     BaseRpcCallback<Object> callback);

    /**
     * All four filters are ints sent exactly as given, with no defaults here. A page or pageSize
     * of zero reaches the server as zero.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/common/image/imgGallery")
    @Serialization(FormBodySerializer.class)
    Rpc getImageGallery(@Param("status") int status,
                        @Param("type") int type,
                        @Param("page") int page,
                        @Param("pageSize") int pageSize,
                        BaseRpcCallback<WorkTimeListEntity> callback);

    /**
     * Lives outside the /shop and /common trees, under /Ads/Campaign, sends no fields and yields
     * NewStoreModel.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/Ads/Campaign/getCampaignStatus")
    @Serialization(FormBodySerializer.class)
    Rpc getCampaignStatus(BaseRpcCallback<NewStoreModel> callback);

    /**
     * Uses GsonResponseDeserializer and sends no fields. Its callback carries the MAIN thread
     * mark.
     */
    @Path("/shop/setting/logout")
    @Post
    @Serialization(FormBodySerializer.class)
    @Deserialization(GsonResponseDeserializer.class)
    @i(a = 3)
    Rpc logoutShop2(@TargetThread(ThreadType.MAIN)BaseRpcCallback<Object> callback);

    /**
     * deliveryType is an int passed through without validation.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/updateDeliveryType")
    @Serialization(FormBodySerializer.class)
    Rpc updateDeliveryType(@Param("deliveryType") int deliveryType,
                           @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Sends minRadius, radius, price and avgDeliveryEta with no areaId, which sets it apart from
     * updateDeliveryArea. The interface does not check that minRadius is below radius or that any
     * value is non-negative.
     */
    @Post
    @Deserialization(GsonResponseDeserializer.class)
    @Path("/shop/delivery/addDeliveryArea")
    @Serialization(FormBodySerializer.class)
    Rpc addDeliveryArea(@Param("minRadius") int minRadius,
                        @Param("radius") int radius,
                        @Param("price") int price,
                        @Param("avgDeliveryEta") int avgDeliveryEta,
                        @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Sends the same four fields as addDeliveryArea plus areaId. SuppressLint("ParameterNumber")
     * silences Android lint's parameter-count check for this six-parameter signature.
     */
    @Post
    @Deserialization(GsonResponseDeserializer.class)
    @Path("/shop/delivery/updateDeliveryArea")
    @Serialization(FormBodySerializer.class)
    @SuppressLint("ParameterNumber")
    Rpc updateDeliveryArea(@Param("areaId") String areaId,
                           @Param("minRadius") int minRadius,
                           @Param("radius") int radius,
                           @Param("price") int price,
                           @Param("avgDeliveryEta") int avgDeliveryEta,
                           @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Takes every id as one String named areaIdList, so the caller packs several ids into it
     * before the call.
     */
    @Post
    @Deserialization(GsonResponseDeserializer.class)
    @Path("/shop/delivery/deleteDeliveryArea")
    @Serialization(FormBodySerializer.class)
    Rpc deleteDeliveryArea(@Param("areaIdList") String areaIdList,
                           @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * enable is an int flag. This callback has no thread mark, unlike most delivery methods here.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/delivery/toggleMixedDelivery")
    @Serialization(FormBodySerializer.class)
    Rpc toggleMixedDelivery(@Param("enable") int enable,
                            BaseRpcCallback<Object> callback);

    /**
     * enableTime is one String whose layout is set by the caller.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/delivery/updateDeliveryTime")
    @Serialization(FormBodySerializer.class)
    Rpc updateDeliveryTime(@Param("enableTime") String enableTime,
                           BaseRpcCallback<Object> callback);

    /**
     * Has no parameters and no callback, and returns Object like updateHeadImg.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/deleteLogoImg")
    @Serialization(FormBodySerializer.class)
    Object deleteLogoImg();

    /**
     * Sends logoImg and returns Object with no callback, so the caller handles the result's type.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/logoImg")
    @Serialization(FormBodySerializer.class)
    Object updateLogoImg(@Param("logoImg") String logoImg);

    /**
     * Unlike most shop settings here it sends shopId explicitly, along with two time Strings and
     * an int autoSwitch. The reply goes through GsonResponseDeserializer.
     */
    @Post
    @Deserialization(GsonResponseDeserializer.class)
    @Path("/shop/setting/bizDayTime")
    @Serialization(FormBodySerializer.class)
    Rpc updateBizDayTime(@Param("shopId") String shopId,
                         @Param("bizDayTime") String bizDayTime,
                         @Param("bizHolidayTime") String bizHolidayTime,
                         @Param("autoSwitch") int autoSwitch,
                         @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Java and wire names differ: photoUrl is sent as frontPhoto, while the other two keep
     * matching names.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/shopPic")
    @Serialization(FormBodySerializer.class)
    Rpc updateShopPictures(@Param("frontPhoto")String photoUrl,
                           @Param("shopSurroundings")String shopSurroundings,
                           @Param("shopEntrance")String shopEntrance,
                           BaseRpcCallback<NullData> baseRpcCallback);

    /**
     * The callback's type argument is List<StaffOptionEntity>, so the deserializer must produce a
     * list for this call.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/passport/getCountryList")
    @Serialization(FormBodySerializer.class)
    Rpc getCountryList(@TargetThread(ThreadType.MAIN) BaseRpcCallback<List<StaffOptionEntity>> callback);

    /**
     * Sends a page number but no page size, so page length is not chosen by this call.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/auth/shop/getAllShopUsers")
    @Serialization(FormBodySerializer.class)
    Rpc getAllShopUsers(@Param("contractorId") String contractorId,
                        @Param("page") int page,
                        @TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopUserPageEntity> callback);

    /**
     * Sends only contractorId and yields StaffPageActions.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/auth/shop/getUserAction")
    @Serialization(FormBodySerializer.class)
    Rpc getUserAction(@Param("contractorId") String contractorId,
                      @TargetThread(ThreadType.MAIN) BaseRpcCallback<StaffPageActions> callback);

    /**
     * Looks up by shopName and yields a ShopListEntity.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/auth/auth/getContractor")
    @Serialization(FormBodySerializer.class)
    Rpc getContractor(@Param("shopName") String shopName,
                      @TargetThread(ThreadType.MAIN) BaseRpcCallback<ShopListEntity> callback);

    /**
     * Typed as List<ShopUserShopEntity>, so here too a list must come back through the
     * deserializer.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/auth/shop/userOperationShopList")
    @Serialization(FormBodySerializer.class)
    Rpc getUserOperationShopList(@Param("contractorId") String contractorId,
                                 @Param("shopId") String shopId,
                                 @TargetThread(ThreadType.MAIN) BaseRpcCallback<List<ShopUserShopEntity>> callback);

    //更换手机号
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/shop/setting/shopPhone")
    @Serialization(FormBodySerializer.class)
    Rpc updateShopPhone(@Param("shopId") String shopId,
                        @Param("shopPhone") String phone,
                        @Param("type") int type,
                        @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> callback);

    /**
     * Sends no fields and returns a LawInfoEntity. ackLegalVersion sends an int version, and
     * nothing in this interface enforces calling check before ack.
     */
    @Post
    @Path("/common/legal/checkLegalVersion")
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc checkLegalVersion(BaseRpcCallback<LawInfoEntity> callback);

    /**
     * Here type is a String, whereas the image methods send type as an int.
     */
    @Post
    @Deserialization(ResponseDeserializer.class)
    @Path("/marketing/signUpShop/getSignUpNum")
    @Serialization(FormBodySerializer.class)
    Rpc getSignUpNum(@Param("type") String type,
                     BaseRpcCallback<ShopSignUpListEntity> callback);

    /**
     * The Java parameter code is sent as callingCode. No shopUserId is sent, which sets this apart
     * from update and delete. The list fields are single Strings built by the caller.
     */
    @SuppressLint("ParameterNumber")
    @Post
    @Path("/auth/shop/addUser")
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc addShopUser(@Param("contractorId") String contractorId,
                    @Param("shopId") String shopId,
                    @Param("shopIdList") String shopIdList,
                    @Param("shopUserPhone") String shopUserPhone,
                    @Param("shopUserEmail") String shopUserEmail,
                    @Param("callingCode") String code,
                    @Param("role") int role,
                    @Param("name") String name,
                    @Param("brandIdList") String brandIdList,
                    @Param("cityIdList") String cityIdList,
                    @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> baseRpcCallback);

    /**
     * Compared with addShopUser it adds oldShopIdList and shopUserId and drops callingCode. Both
     * the old and new shop lists are caller-built Strings.
     */
    @SuppressLint("ParameterNumber")
    @Post
    @Path("/auth/shop/updateUser")
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc updateShopUser(@Param("contractorId") String contractorId,
                       @Param("shopId") String shopId,
                       @Param("shopIdList") String shopIdList,
                       @Param("oldShopIdList") String oldShopIdList,
                       @Param("shopUserPhone") String shopUserPhone,
                       @Param("shopUserEmail") String shopUserEmail,
                       @Param("role") int role,
                       @Param("name") String name,
                       @Param("shopUserId") String shopUserId,
                       @Param("brandIdList") String brandIdList,
                       @Param("cityIdList") String cityIdList,
                       @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> baseRpcCallback);

    /**
     * Sends shopUserId with the user's identifying fields but, unlike add and update, no
     * brandIdList, cityIdList or callingCode.
     */
    @SuppressLint("ParameterNumber")
    @Post
    @Path("/auth/shop/delUser")
    @Serialization(FormBodySerializer.class)
    @Deserialization(ResponseDeserializer.class)
    Rpc deleteShopUser(@Param("contractorId") String contractorId,
                       @Param("shopId") String shopId,
                       @Param("shopIdList") String shopIdList,
                       @Param("shopUserPhone") String shopUserPhone,
                       @Param("shopUserEmail") String shopUserEmail,
                       @Param("role") int role,
                       @Param("name") String name,
                       @Param("shopUserId") String shopUserId,
                       @TargetThread(ThreadType.MAIN) BaseRpcCallback<Object> baseRpcCallback);
}
