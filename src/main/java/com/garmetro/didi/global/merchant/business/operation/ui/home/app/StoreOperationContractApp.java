package com.garmetro.didi.global.merchant.business.operation.ui.home.app;

import com.didi.global.merchant.foundation.skeleton.mvp.BasePresenter;
import com.didi.global.merchant.foundation.skeleton.mvp.BaseView;

/**
 * Contract between the phone presenter and view. Its methods are package-private, so only classes
 * in this package can implement or call them.
 */
public interface StoreOperationContractApp {

    abstract class Presenter extends BasePresenter<View> {

        abstract void load();
    }

    abstract class View extends BaseView<Presenter> {

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showDeliveryMethod(String method);

        abstract void showMealTime(String mealTime);

        abstract void showQualification(boolean isQualified);

        abstract void showContactInfo(String contact);

        abstract void showPayMode(boolean isShow);
    }
}
