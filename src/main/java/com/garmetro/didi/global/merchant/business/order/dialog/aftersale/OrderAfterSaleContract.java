/*
 * Declares the view and presenter halves of the after-sale dialog as abstract classes whose
 * methods are package-private, so only code in this package can implement or call them. The
 * presenter drives the view through these calls, and the view forwards clicks and refusal text
 * back.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.aftersale;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2;

public interface OrderAfterSaleContract {

    abstract class View extends PageBase<Presenter> {

        abstract void showSubmitEnable(boolean enable);

        abstract void showData(OrderAfterSaleEntity2 model);

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showError(String error);

        abstract void close();
    }


    abstract class Presenter extends DialogPage2<OrderAfterSaleContract.View> {

        /**
         * Re-runs the order query; the view also calls it on page retry.
         */
        abstract void loadData();

        abstract void clickItems();

        abstract void selectAgree();

        abstract void selectRefuse();

        abstract boolean isRefundMenuExpanded();

        abstract boolean isAgreeSelected();

        abstract boolean isRefuseSelected();

        abstract void submit();

        abstract void updateRefundReason(String text);
    }

}
