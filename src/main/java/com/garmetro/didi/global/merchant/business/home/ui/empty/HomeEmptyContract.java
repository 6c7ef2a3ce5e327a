/*
 * Contract between the home empty-state page and its presenter. View is a page typed on Presenter,
 * and Presenter is a dialog-capable page typed on View, so each side reaches the other through
 * typed getters. The presenter drives the view's show methods from the shop state, and the view
 * forwards button taps to start, processBtnOperation and openLimitedDetail. Every member is
 * package-private, so implementations must sit in this package.
 */
package com.garmetro.didi.global.merchant.business.home.ui.empty;

import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;

/**
 * Description：首页空页面的View、Presenter定义
 */
public interface HomeEmptyContract {
    abstract class View extends PageBase<Presenter> {

        /**
         * Entry point the presenter calls with the shop rank. The implementation chooses one of
         * the showBiz renderings from that rank.
         */
        abstract void showShopBiz(int bizType);

        abstract void showBizOpen();

        abstract void showBizRest();

        abstract void showBizForceClose();

        abstract void showBizOutOfTime();

        abstract void showBizLostConnect();

        abstract void showBizInTimeClose();

        abstract void showBizPlatformControl();

        abstract void showBizTipInfo();

        abstract void showBizTipInfoVisibility(boolean visibility);

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showError(int errNo, String errMsg);

        abstract void showPromotionCard(@Nullable ShopSignUpListEntity entity);

    }

    abstract class Presenter extends DialogPage2<View> {

        /**
         * The argument is passed through as the business type of the open-shop request.
         */
        abstract void openBusiness(int curRank);

        abstract void start();

        abstract void processBtnOperation();

        abstract void openLimitedDetail();

        abstract ShopOnlineStatusEntity getStatusEntity();

        abstract boolean hasShopStatusEntity();

    }
}
