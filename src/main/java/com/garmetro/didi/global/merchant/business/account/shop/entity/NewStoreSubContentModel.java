/*
 * Holds a title and text pair, which NewShopContentModel uses for its content and advice blocks,
 * and parcels both strings.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("DeclarationOrder")
public class NewStoreSubContentModel implements Parcelable {
    public String title;
    public String text;

    public NewStoreSubContentModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title then text; the Parcel constructor must read them in that same order.
        dest.writeString(this.title);
        dest.writeString(this.text);
    }

    /**
     * Reads in the order writeToParcel wrote. A null string survives the Parcel as null.
     */
    protected NewStoreSubContentModel(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewStoreSubContentModel> CREATOR = new Creator<NewStoreSubContentModel>() {
        @Override
        public NewStoreSubContentModel createFromParcel(Parcel source) {
            return new NewStoreSubContentModel(source);
        }

        @Override
        public NewStoreSubContentModel[] newArray(int size) {
            return new NewStoreSubContentModel[size];
        }
    };
}
