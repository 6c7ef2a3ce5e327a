/*
 * Builds the delivery range and fee edit page for tablet or phone and hands it the arguments the
 * opener put in its Bundle. Both page variants create the same view and presenter pair and, after
 * the base onCreate, pass their arguments, view and presenter to applyPageArguments. For type 1,
 * that method sets the range add or edit title and parses the previous and current range entities
 * into the presenter. For any other type, it sets the fee title and parses the fee entity only in
 * edit mode. It sets type and open mode on the view last.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

public class DeliveryEditPageDispatcher extends BiClientPageDispatcher {

    public static class AppPage extends BaseMvpPage<DeliveryEditContract.View, DeliveryEditContract.Presenter> {

        @Override
        protected DeliveryEditContract.View createV(View view) {
            // Phone and tablet variants differ only in their base page class; both build the same
            // view and presenter.
            return new DeliveryEditView();
        }

        @Override
        protected DeliveryEditContract.Presenter createP() {
            return new DeliveryDetailPresenter();
        }

        @Override
        public void onCreate(@NonNull View rootView) {
            super.onCreate(rootView);
            // Runs after the base onCreate so the view and presenter exist when the arguments are
            // applied.
            applyPageArguments(getArgs(), getLogicView(), getPresenter());
        }
    }

    public static class PadPage extends BaseNavigationSubPagePad<DeliveryEditContract.View, DeliveryEditContract.Presenter> {

        @Override
        protected DeliveryEditContract.View createV(View view) {
            return new DeliveryEditView();
        }

        @Override
        protected DeliveryEditContract.Presenter createP() {
            return new DeliveryDetailPresenter();
        }

        @Override
        public void onCreate(@NonNull View rootView) {
            super.onCreate(rootView);
            // Same argument handling as the phone page, so both variants start in the same state.
            applyPageArguments(getArgs(), getLogicView(), getPresenter());
        }
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    /**
     * Applies the page arguments (type, open mode and entities) to the view and presenter.
     */
    public static void applyPageArguments(Bundle bundle, DeliveryEditContract.View view, DeliveryEditContract.Presenter presenter) {
        // A missing key reads as 0, which takes the fee branch and sets no title, since neither
        // open mode matches.
        int type = bundle.getInt("key_type_delivery");
        int openMode = bundle.getInt("key_open_mode");
        if (type == 1) {
            if (openMode == 100) {
                view.updateTitle(view.getString(R.string.merchant_shop_delivery_range_add));
            } else if (openMode == 101) {
                view.updateTitle(view.getString(R.string.merchant_shop_delivery_range));
            }
            // The previous range is set before the current one, with both parsed from JSON written
            // by the opener.
            presenter.updatePreDeliveryRangeEntity(JsonUtils.fromJson(bundle.getString("key_entity_delivery_pre"), DeliveryRangeEntity.class));
            presenter.updateDeliveryRangeEntity(JsonUtils.fromJson(bundle.getString("key_entity_delivery"), DeliveryRangeEntity.class));
            view.updateSubTitle(view.getString(R.string.merchant_shop_delivery_range_sub_subtitle));
        } else {
            // In fee add mode no entity is parsed, because the add-fee click puts none in the
            // Bundle.
            if (openMode == 100) {
                view.updateTitle(view.getString(R.string.merchant_shop_delivery_additional_fee));
            } else if (openMode == 101) {
                view.updateTitle(view.getString(R.string.merchant_shop_delivery_additional_fee));
                // Only fee edit mode parses a fee entity, from the cached rule the opener
                // serialized.
                presenter.updateAdditionalFeeEntity(JsonUtils.fromJson(bundle.getString("key_entity_delivery"), CountedItemEntity.class));
            }
            view.updateSubTitle(view.getString(R.string.merchant_shop_delivery_additional_sub_subtitle));
        }
        // Type and open mode are pushed after the titles and entities, so the view has its content
        // before it is told which form to show.
        view.updateRangeOrFeeType(type);
        view.updateOpenMode(openMode);
    }
}
