/*
 * Defines the view and presenter pair for the shop-opening check page. The view is a list page of
 * ShopOpenCheckBase items that shows a title, an error with a code and message, or the list. The
 * presenter is a dialog page that refreshes the check information.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckBase;

import java.util.List;

interface ShopOpenCheckContract {

    abstract class View extends ListPage<ShopOpenCheckBase, Presenter> {
        abstract void showTitle(String title);
        abstract void showError(int code, String message);
        abstract void showData(List<ShopOpenCheckBase> shopOpenCheckBases);
    }

    abstract class Presenter extends DialogPage2<View> {
        abstract void refreshCheckInfo();
    }

}
