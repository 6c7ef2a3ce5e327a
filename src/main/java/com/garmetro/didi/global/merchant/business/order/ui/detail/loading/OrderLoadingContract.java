/*
 * Pairs a view that has three package-private display methods with a presenter that has one public
 * loadOrder. The view methods can only be implemented within this package, and the view calls
 * loadOrder when retry is tapped.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.loading;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

/**
 * The loading and error cover over an order's detail: the presenter follows the order's state and
 * loads it again when the view's retry is tapped.
 */
public interface OrderLoadingContract {

    abstract class View extends PageBase<Presenter> {
        abstract void showLoading();

        abstract void showError(int code, String message);

        abstract void hide();
    }

    abstract class Presenter extends DialogPage2<View> {
        public abstract void loadOrder();
    }
}
