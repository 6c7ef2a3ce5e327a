/*
 * Keeps the model passed in as a parcel so the view can read it through getEntity.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore;

import android.os.Parcelable;

import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;

public class NewStorePresenter extends NewStoreContract.Presenter {

    private NewStoreModel entity;

    public NewStorePresenter(Parcelable entity) {
        // A null parcel, or one that is not a NewStoreModel, leaves entity null, which makes
        // NewStoreView finish the page.
        if (entity instanceof NewStoreModel) {
            this.entity = (NewStoreModel) entity;
        }
    }

    @Override
    NewStoreModel getEntity() {
        return entity;
    }

}
