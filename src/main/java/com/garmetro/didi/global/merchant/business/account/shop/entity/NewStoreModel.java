/*
 * Wraps a single NewShopContentModel and parcels it as one nested Parcelable.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("DeclarationOrder")
public class NewStoreModel implements Parcelable {

    public NewShopContentModel newShop;

    public NewStoreModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.newShop, flags);
    }

    /**
     * Passing NewShopContentModel's class loader lets readParcelable find that class's CREATOR. A
     * null newShop written by writeToParcel reads back as null.
     */
    protected NewStoreModel(Parcel in) {
        this.newShop = in.readParcelable(NewShopContentModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewStoreModel> CREATOR = new Creator<NewStoreModel>() {
        @Override
        public NewStoreModel createFromParcel(Parcel source) {
            return new NewStoreModel(source);
        }

        @Override
        public NewStoreModel[] newArray(int size) {
            return new NewStoreModel[size];
        }
    };
}
