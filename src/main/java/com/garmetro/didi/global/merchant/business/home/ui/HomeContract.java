/*
 * Defines the home page's MVP contract: the View places child components through an
 * IComponentController and switches between order lists, while the Presenter reports whether each
 * list is empty. The abstract methods are package-private, so implementations must sit in this
 * package.
 */
package com.garmetro.didi.global.merchant.business.home.ui;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Component;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

/**
 * page:首页
 */

public interface HomeContract {

    /**
     * Lets the view add child components without knowing which page hosts them.
     */
    interface IComponentController {
        void add(@NonNull Component component);
    }


    abstract class View extends PageBase<Presenter> {

        abstract void setupComponent(IComponentController componentController);

        abstract void refreshViews(int orderListType);

        abstract void keepScreenOn(boolean isMaster);

        /**
         * show global loading
         */
        abstract void showLoading();

        /**
         * hide global loading
         */
        abstract void hideLoading();

    }

    abstract class Presenter extends DialogPage2<View> {

        abstract boolean isNewOrderEmpty();

        abstract boolean isOngoingOrderEmpty();
    }
}
