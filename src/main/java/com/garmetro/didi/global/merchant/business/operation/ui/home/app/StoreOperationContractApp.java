/*
 * Pairs an abstract presenter and view for the phone store-operation page: the presenter offers a
 * single load call, and the view exposes loading toggles plus one setter per displayed setting.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home.app;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

public interface StoreOperationContractApp {

    abstract class Presenter extends DialogPage2<View> {

        /**
         * All members are package-private abstract methods, so any implementation must live in
         * this package.
         */
        abstract void load();
    }

    abstract class View extends PageBase<Presenter> {

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showDeliveryMethod(String method);

        abstract void showMealTime(String mealTime);

        abstract void showQualification(boolean isQualified);

        abstract void showContactInfo(String contact);

        /**
         * Takes a visibility flag rather than text; true means the pay section should be shown.
         */
        abstract void showPayMode(boolean isShow);
    }
}
