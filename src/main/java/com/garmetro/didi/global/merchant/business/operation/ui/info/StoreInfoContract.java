/*
 * Contract pairing the store info page's view and presenter: each side is an abstract class typed
 * on the other, and its package-private abstract methods mean implementations must live in this
 * package. The view gets loading state and shop details, contacts, id and category to display; the
 * presenter exposes refresh, address and image getters, and handlers for logo, head and location
 * picture results.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreChooseImagePage;

import java.util.List;

public interface StoreInfoContract {

    /**
     * Extends PageBase with the presenter as its type argument.
     */
    abstract class View extends PageBase<Presenter> {

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showData(ShopDetailEntity shopDetailEntity);

        abstract void showContactInfo(List<ShopContactEntity> shopContactEntity);

        abstract void showShopId(String shopId);

        abstract void showDishCategory(String category);

    }

    /**
     * Extends DialogPage2 with the view as its type argument.
     */
    abstract class Presenter extends DialogPage2<View> {

        abstract void refreshSettingInfo();

        abstract void editAddressDesc(String desc);

        abstract String getAddressDesc();

        abstract String getAddressUrl();

        abstract String getBuildingEntrance();

        abstract String getStoreFace();

        abstract String getSurroundings();

        abstract void onSelectedLogo(String imgPath);

        abstract void onSelectedHead(String imgPath);

        abstract List<ShopContactEntity> getShopContactList();

        abstract String getHead();

        abstract String getLogo();

        /**
         * Receives every result code that StoreInfoPageDispatcher.dispatchResult does not treat as
         * logo or head.
         */
        abstract void onSelectStoreLocationPic(@StoreChooseImagePage.TypeCode int code, String imgPath);
    }
}
