/*
 * Holds one sub-item of an order dish line with public fields, and travels between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must read and write the
 * same fields in the same order.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.util.List;

@SuppressLint("MemberName")
public class OrderDishesSubItemEntity implements Parcelable {
    public String itemID;
    public String name;
    public String headImg;
    public int count;
    public String amountDisplay;
    public int soldStatus;
    public List<String> tags;
    public List<String> afterTags;
    public int isComboItem;
    @Nullable
    public List<OrderStatusEntity2> activityTags;

    public OrderDishesSubItemEntity() {
    }

    /**
     * Reads fields in the exact sequence writeToParcel writes them, with soldStatus after
     * afterTags rather than in declaration order; tags and activityTags are not in the parcel and
     * come back null.
     */
    protected OrderDishesSubItemEntity(Parcel in) {
        itemID = in.readString();
        name = in.readString();
        headImg = in.readString();
        count = in.readInt();
        amountDisplay = in.readString();
        afterTags = in.createStringArrayList();
        soldStatus = in.readInt();
        isComboItem = in.readInt();
    }

    public static final Creator<OrderDishesSubItemEntity> CREATOR = new Creator<OrderDishesSubItemEntity>() {
        @Override
        public OrderDishesSubItemEntity createFromParcel(Parcel in) {
            return new OrderDishesSubItemEntity(in);
        }

        @Override
        public OrderDishesSubItemEntity[] newArray(int size) {
            return new OrderDishesSubItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added here must be read at the same position in the Parcel constructor, or every
     * later value is read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemID);
        dest.writeString(name);
        dest.writeString(headImg);
        dest.writeInt(count);
        dest.writeString(amountDisplay);
        dest.writeStringList(afterTags);
        dest.writeInt(soldStatus);
        dest.writeInt(isComboItem);
    }
}
