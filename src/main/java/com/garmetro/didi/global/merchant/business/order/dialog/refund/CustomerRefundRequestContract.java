/*
 * Pairs an abstract presenter that loads refund options and reacts to agree, refuse, reason, item
 * and submit taps with an abstract view that shows loading, errors and the options and can close
 * the dialog.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.refund;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel;
import com.garmetro.didi.global.merchant.business.order.model.RefundOptions;

public interface CustomerRefundRequestContract {

    abstract class Presenter extends DialogPage2<View> {

        /**
         * These abstract methods are package-private, so only classes in this package can
         * implement or call them.
         */
        abstract void loadData();

        abstract void selectAgree();

        abstract void selectRefuse();

        abstract void selectRefuseReason(OrderTagModel reason);

        abstract void clickItems();

        abstract void submit();
    }

    abstract class View extends PageBase<Presenter> {

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showError(String error);

        abstract void showData(RefundOptions data);

        abstract void close();
    }
}
