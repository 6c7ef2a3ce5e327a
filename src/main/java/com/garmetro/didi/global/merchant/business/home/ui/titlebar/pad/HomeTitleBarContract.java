/*
 * Defines the pad title bar's MVP pair: an abstract View page with four update methods and a
 * Presenter dialog page typed to that View. The presenter pushes repository data into the view
 * through those methods.
 */
package com.garmetro.didi.global.merchant.business.home.ui.titlebar.pad;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;

public interface HomeTitleBarContract {

    abstract class View extends PageBase<Presenter> {

        /**
         * These four methods are package-private and abstract, so only a View subclass in this
         * package, such as HomeTitleBarView, can implement them.
         */
        abstract void refreshNewShopTagView(NewStoreModel model);

        abstract void refreshHomeMenu(Shop shop);

        abstract void setShopName(String shopName);

        abstract void showPromotion(ShopSignUpListEntity shopEntity);
    }

    abstract class Presenter extends DialogPage2<View> {
    }
}
