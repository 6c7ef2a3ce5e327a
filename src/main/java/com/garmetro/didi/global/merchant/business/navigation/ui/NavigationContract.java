/*
 * Declares the sidebar's view and presenter as nested abstract classes. The view is a list page of
 * NavigationItemModel that also shows the shop name, status, loading, errors and dialogs. The
 * presenter is a dialog page that drives data loading and the open, rest and suspend business
 * actions.
 */
package com.garmetro.didi.global.merchant.business.navigation.ui;

import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel;

import java.util.List;

public interface NavigationContract {

    abstract class View extends ListPage<NavigationItemModel, Presenter> {
        // #note: 显示商家名称
        abstract void showShopName(String shopName);

        // #note: 显示列表数据
        abstract void setData(List<NavigationItemModel> items);

        // #note: 显示切换店铺
        abstract void showSwitchShop();

        // #note: 隐藏切换店铺
        abstract void hideSwitchShop();

        // #note: 显示商铺状态
        abstract void showShopStatus(int status);

        // #note: 显示Loading页面
        abstract void showLoading();

        // #note: 隐藏Loading页面
        abstract void hideLoading();

        // #note: 显示错误提示
        abstract void showError(int errorCode, String errorInfo);

        // #note: 显示稍后休息-有未完成订单的弹窗
        abstract void showUndoneOrderDialog();

        /**
         * Implemented by NavigationView to ask the navigation controller to close the sidebar.
         */
        abstract void closeNavigation();

        /**
         * Shows or hides the new-store banners according to the model's flags.
         */
        abstract void showNewStore(NewStoreModel model);
    }

    abstract class Presenter extends DialogPage2<View> {
        // #note: 加载数据
        abstract void loadData();

        // #note: 编辑时间
        abstract void editBizHours();

        // #note: 开始营业
        abstract void openBusiness();

        /**
         * Overload that takes a type argument. NavigationView's status switch calls the
         * no-argument form.
         */
        abstract void openBusiness(int type);

        // #note: 休息一下
        abstract void closeBusiness();

        // #note: 暂停营业
        abstract void suspendBusiness();
    }
}
