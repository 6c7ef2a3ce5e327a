/*
 * Contract for the image chooser list. The view shows a title, a refresh error, the full image
 * list or a single replaced item. The presenter loads initial data, loads images relative to a
 * given item, toggles the selection on click and confirms the choice.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.ShopImage;

import java.util.List;

public interface StoreChooseImageContract {

    /**
     * A list page of ShopImage items whose presenter is the contract's Presenter.
     */
    abstract class View extends ListPage<ShopImage, StoreChooseImageContract.Presenter> {

        abstract void showTitle(String title);

        abstract void showRefreshError(int errorCode, String errorInfo);

        abstract void setAllData(List<ShopImage> items);

        abstract void updateItem(ShopImage item);
    }

    abstract class Presenter extends DialogPage2<View> {

        // 请求初始数据
        abstract void initData();

        // 加载图片item 请求图片详情
        abstract void loadImages(ShopImage info);

        // 确认选中
        abstract void confirm();

        // 图片item 点击事件，操作选中
        abstract void itemClick(ShopImage info);
    }
}
