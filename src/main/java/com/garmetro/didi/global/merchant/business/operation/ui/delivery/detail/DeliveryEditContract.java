/*
 * Declares the view and presenter pair for the page that adds or edits a delivery range or an
 * extra fee. The view receives ready-made strings for its title, subtitle and each field, plus the
 * open mode and the range-or-fee type. The presenter exposes getters and setters for those field
 * strings, and actions that add or update the range or fee. Before the user edits anything, the
 * page dispatcher sets the view's title, type and mode and fills the presenter's update*Entity
 * methods from the Bundle. The members are package-private abstract, so implementations must sit
 * in this package.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.detail;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity;

public interface DeliveryEditContract {

    abstract class View extends PageBase<Presenter> {

        /**
         * Open mode 100 means add and 101 means edit.
         */
        abstract void updateOpenMode(int openMode);

        /**
         * Type 1 is a range; any other value is handled as a fee.
         */
        abstract void updateRangeOrFeeType(int type);

        abstract void updateTitle(String title);

        abstract void updateSubTitle(String subtitle);

        abstract void updateDeliveryStartRange(String startRange);

        abstract void updateDeliveryRange(String range);

        abstract void updateDeliveryFee(String fee);

        abstract void updateAdditionalFee(String fee);

        abstract void updateAdditionalClientPay(String fee);

        abstract void updateDeliveryPeriod(String period);

        abstract void showLoading();

        abstract void hideLoading();
    }

    public abstract class Presenter extends DialogPage2<View> {

        abstract String getCountrySymbol();

        abstract String getDeliveryRange();

        abstract String getAddModeInitMaxRange();

        abstract String getDeliveryFee();

        abstract String getAdditionalFee();

        abstract String getAdditionalClientPay();

        abstract String getDeliveryPeriod();

        abstract void updateDeliveryRange(String deliveryRange);

        abstract void updateDeliveryFee(String deliveryFee);

        abstract void updateAdditionalFee(String deliveryFee);

        abstract void updateAdditionalClientPay(String deliveryFee);

        abstract void updateDeliveryPeriod(String deliveryPeriod);

        abstract void addAdditionalFeeInfo();

        abstract void updateDeliveryRangeInfo();

        abstract void addDeliveryRangeInfo();

        abstract void updateDeliveryRangeEntity(DeliveryRangeEntity deliveryRangeEntity);

        abstract void updateAdditionalFeeEntity(CountedItemEntity countedItemEntity);

        /**
         * Receives the range just before the one being edited, or an empty entity when there is
         * none.
         */
        abstract void updatePreDeliveryRangeEntity(DeliveryRangeEntity deliveryRangeEntity);
    }
}
