/*
 * Defines the abstract view and presenter for the shop list. The view receives sign-up marker
 * items through setData, and the presenter loads data and handles switching to a chosen shop.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpMarker;

import java.util.List;

public interface ShopsContract {

    abstract class View extends ListPage<ShopSignUpMarker, Presenter> {

        public abstract void setData(List<ShopSignUpMarker> shopModels);

    }

    abstract class Presenter extends DialogPage2<ShopsContract.View> {

        public abstract void loadData();

        public abstract void onSwitchShop(ShopItemModel shopModel);

    }

}
