/*
 * Parcelable form of one dish list item, so it can be passed through a Parcel between Android
 * components.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DishesListItemEntity implements Parcelable {

    public String itemId;
    public String itemName;
    public int monthSold;
    public String headImg;
    public long price;
    public String currency;
    public int auditStatus;

    public DishesListItemEntity() {
    }

    /**
     * Reads the seven fields in exactly the order writeToParcel writes them. A change to the order
     * or types in one method must be mirrored in the other, or later fields are read from the
     * wrong bytes.
     */
    protected DishesListItemEntity(Parcel in) {
        itemId = in.readString();
        itemName = in.readString();
        monthSold = in.readInt();
        headImg = in.readString();
        price = in.readLong();
        currency = in.readString();
        auditStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(itemName);
        dest.writeInt(monthSold);
        dest.writeString(headImg);
        dest.writeLong(price);
        dest.writeString(currency);
        dest.writeInt(auditStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DishesListItemEntity> CREATOR = new Creator<DishesListItemEntity>() {
        @Override
        public DishesListItemEntity createFromParcel(Parcel in) {
            return new DishesListItemEntity(in);
        }

        @Override
        public DishesListItemEntity[] newArray(int size) {
            return new DishesListItemEntity[size];
        }
    };

}
