/*
 * Presenter for the store information page. It keeps a local ShopDetailEntity and contact list,
 * pushes each change to the logic view, and sends the merchant's edits through
 * ShopOperationFacade. On create it subscribes to the facade's setting and contact streams, starts
 * a settings fetch, and shows the shop id from MerchantRepo. Each edit shows a loading indicator
 * and calls the facade; on success it writes the new value into the shop detail and redraws
 * through refreshInfo, and on failure it only hides the indicator. Callbacks stop early once the
 * presenter is destroyed, and onDestroy disposes the subscriptions.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info;

import android.text.TextUtils;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreChooseImagePage;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

public class StoreInfoPresenter extends StoreInfoContract.Presenter {

    private Logger logger = Logger.getLogger("StoreInfoPresenterTAG");

    /**
     * Holds both facade subscriptions made in onCreate so that onDestroy can dispose of them in
     * one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as an empty entity so the getters and edit handlers can read and write fields before
     * any detail has been shown; refreshInfo and a successful image upload replace it.
     */
    private ShopDetailEntity   shopInfo = new ShopDetailEntity();
    /**
     * Null until the contact stream emits a non-null list; after that it is an unmodifiable view
     * of that list.
     */
    private List<ShopContactEntity> shopContacts;

    @Override
    protected void onCreate() {
        super.onCreate();

        // The subscriptions are added before the settings fetch below starts. That fetch is given
        // no callbacks, so the streams are the only route shown here by which new data reaches the
        // view.
        disposables.addAll(
                // 设置信息变化
                ShopOperationFacade.getShopSettingObservable().subscribe((ShopSettingInfoEntity shopSetting) -> {
                    this.applySettingInfo(shopSetting);
                }),

                // 联系人变化
                ShopOperationFacade.observeContactList().subscribe((List<ShopContactEntity> contacts) -> {
                    this.refreshContactList(contacts);
                }));

        // data loading
        refreshSettingInfo();

        loadShopId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * 刷新设置入口信息
     */
    @Override
    void refreshSettingInfo() {

        // Both callbacks are null, so this method reacts to neither completion nor error itself;
        // the casts pick the overload.
        ShopOperationFacade.fetchShopSettings(getScopeContext(), (Runnable) null, (FuncUtils.FuncVoid1) null);
    }

    @Override
    String getLogo() {
        return shopInfo.logo;
    }

    @Override
    String getHead() {
        return shopInfo.headImg;
    }

    @Override
    String getStoreFace() {
        return shopInfo.storeFaceUrl;
    }

    @Override
    String getSurroundings() {
        return shopInfo.surroundingsUrl;
    }

    @Override
    String getBuildingEntrance() {
        return shopInfo.buildingEntranceUrl;
    }

    @Override
    String getAddressUrl() {
        return shopInfo.addressUrl;
    }

    @Override
    String getAddressDesc() {
        return shopInfo.addressDesc;
    }

    @Override
    List<ShopContactEntity> getShopContactList() {
        return shopContacts;
    }

    @Override
    void onSelectedLogo(String logo) {
        getLogicView().showLoading();

        // The URL is held as final so the success callback stores exactly the value that was sent.
        final String url = logo;

        ShopOperationFacade.updateShopLogo(getScopeContext(), url, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object obj) {
                // Once the page is destroyed the callback returns before it touches the view or
                // the state.
                if (isDestroyed()) {
                    return;
                }

                getLogicView().hideLoading();

                // The logo field changes only after the server accepts it, so a failed upload
                // leaves the old logo in place.
                shopInfo.logo = url;
                refreshInfo(shopInfo);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                if (isDestroyed()) {
                    return;
                }
                super.onRpcFailure(e);
                getLogicView().hideLoading();
            }
        });
    }

    @Override
    void onSelectedHead(String head) {
        getLogicView().showLoading();

        final String url = head;

        ShopOperationFacade.updateShopHead(getScopeContext(), url, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object obj) {
                if (isDestroyed()) {
                    return;
                }

                getLogicView().hideLoading();
                shopInfo.headImg = url;
                refreshInfo(shopInfo);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                if (isDestroyed()) {
                    return;
                }
                super.onRpcFailure(e);
                getLogicView().hideLoading();
            }
        });
    }

    @Override
    void onSelectStoreLocationPic(@StoreChooseImagePage.TypeCode int code, String url) {
        getLogicView().showLoading();

        // The edit goes on a copy, so shopInfo keeps its old image URLs if the upload fails. For
        // example, code 1004 with URL U sets only surroundingsUrl on the copy, and the other two
        // image fields keep their current values.
        ShopDetailEntity entity = shopInfo.copy();
        // Codes 1003, 1004 and 1005 map to the store face, surroundings and building entrance
        // images. Any other code leaves the copy unchanged, and the copy is still sent.
        if (code == 1003) { // 门店图
            entity.storeFaceUrl = url;
        } else if (code == 1004) { // 门店周边
            entity.surroundingsUrl = url;
        } else if (code == 1005) { // 楼宇入口
            entity.buildingEntranceUrl = url;
        }

        ShopOperationFacade.updateShopImages(getScopeContext(), entity, new BaseRpcCallback<NullData>(){
            @Override
            public void onRpcSuccess(NullData obj) {
                if (isDestroyed()) {
                    return;
                }

                getLogicView().hideLoading();

                // Swapping in the copy commits the change; refreshInfo then assigns the same
                // object again and shows it.
                shopInfo = entity;
                refreshInfo(shopInfo);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                // Unlike the logo and head handlers, this runs the base failure handling even
                // after destruction; only the call to the view is skipped.
                super.onRpcFailure(e);
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
            }
        });
    }

    @Override
    void editAddressDesc(final String desc) {
        getLogicView().showLoading();

        ShopOperationFacade.updateAddressDesc(getScopeContext(), desc, new BaseRpcCallback<NullData>(){
            @Override
            public void onRpcSuccess(NullData obj) {
                if (isDestroyed()) {
                    return;
                }

                getLogicView().hideLoading();
                // The address description is written in place, and only after the server confirms
                // it.
                shopInfo.addressDesc = desc;
                refreshInfo(shopInfo);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
            }
        });
    }

    //#region Methods
    private void loadShopId() {
        // Reads the shop from the repo; if there is none, no shop id is shown.
        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);

        Shop shop = merchantRepo.getShop();
        if (shop != null) {
            getLogicView().showShopId(shop.getShopId());
        }
    }

    private void refreshDishCategory(String category) {
        // A null or empty remark is skipped, so any category shown before stays on screen.
        if (!TextUtils.isEmpty(category)) {
            getLogicView().showDishCategory(category);
        }
    }

    /**
     * Each category level that is present is passed on in the order main, second, third, so the
     * last non-empty remark is the final one shown. For example, main "A", second null and third
     * "C" call showDishCategory("A") and then showDishCategory("C").
     */
    private void applySettingInfo(ShopSettingInfoEntity entity) {
        // 主要菜系
        if (entity.mainCategory != null) {
            refreshDishCategory(entity.mainCategory.remark);
        }
        if (entity.secondCategory != null) {
            refreshDishCategory(entity.secondCategory.remark);
        }
        if (entity.thirdCategory != null) {
            refreshDishCategory(entity.thirdCategory.remark);
        }
    }

    /**
     * 刷新店铺信息
     *
     * @param shopInfo 店铺设置
     */
    private void refreshInfo(ShopDetailEntity shopInfo) {
        if (shopInfo == null) {
            return;
        }

        logger.info("refreshInfo " + shopInfo);
        // Storing the passed entity keeps the getters consistent with what is displayed.
        this.shopInfo = shopInfo;

        getLogicView().showData(shopInfo);
    }

    private void refreshContactList(List<ShopContactEntity> list) {
        if (list == null) {
            return;
        }

        // unmodifiableList wraps rather than copies, so callers of getShopContactList cannot
        // modify it, but changes to the source list still show through.
        shopContacts = Collections.unmodifiableList(list);
        getLogicView().showContactInfo(shopContacts);
    }
    //#endregion
}
