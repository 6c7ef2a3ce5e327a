package com.garmetro.didi.global.merchant.business.operation.ui.pay;

import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayItem;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayTitleItem;

import java.util.List;

/**
 * View and Presenter are abstract classes whose abstract methods are package-private, so their
 * implementations must live in this package.
 */
public interface PayModeContract {

    abstract class View extends ListPage<PayItem, Presenter> {

        /**
         * show data list
         * @param data data
         */
        abstract void showData(List<PayItem> data);

        /**
         * showPayModeDialog
         * @param groupEntity groupEntity
         */
        abstract void showPayModeDialog(PayGroupEntity groupEntity);

        /**
         * showLoading
         */
        abstract void showLoading();

        /**
         * hideLoading
         */
        abstract void hideLoading();


        /**
         * show error
         * @param errno errno
         * @param errorMsg errorMsg
         */
        abstract void showError(int errno, String errorMsg);

        /**
         * scrollToCate
         * @param target target
         */
        abstract void scrollToCate(PayItem target);

    }

    /**
     * In the shown callers, the payGroupId passed to updatePayMode is a group's subtitle. That is
     * the same key the presenter uses to store groups.
     */
    abstract class Presenter extends DialogPage2<View> {

        /**
         * load data
         */
        abstract void load();

        /**
         * process paymode click
         * @param item item
         */
        abstract void processPayModeClick(PayTitleItem item);

        /**
         * update the selected pay modes of a group
         * @param payGroupId payGroupId
         * @param selectedList selectedList
         */
        abstract void updatePayMode(String payGroupId, List<PayModeEntity> selectedList);
    }


}
