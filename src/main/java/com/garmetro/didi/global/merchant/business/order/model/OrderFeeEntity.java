/*
 * Holds eight plain string and int fields and lets them pass between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must list the fields in the same order.
 * equals and hashCode both cover all eight fields, so equal instances hash alike and behave
 * correctly in sets and as map keys.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"MemberName"})
public class OrderFeeEntity implements Parcelable {
    // Android looks up the static CREATOR field to rebuild instances from a Parcel; it delegates
    // to the protected Parcel constructor.
    public static final Creator<OrderFeeEntity> CREATOR = new Creator<OrderFeeEntity>() {
        public OrderFeeEntity createFromParcel(Parcel parcel) {
            return new OrderFeeEntity(parcel);
        }

        public OrderFeeEntity[] newArray(int i) {
            return new OrderFeeEntity[i];
        }
    };
    public String afterComment;
    public String amountDisplay;
    public String comment;
    public int count;
    public int discountPrice;
    public String discountPriceDisplay;
    public String name;
    public int style;

    public int describeContents() {
        return 0;
    }

    public OrderFeeEntity() {
    }

    // Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
    // field names. Reordering either side shifts every later value; for example, count would
    // receive style's int.
    protected OrderFeeEntity(Parcel parcel) {
        this.name = parcel.readString();
        this.amountDisplay = parcel.readString();
        this.count = parcel.readInt();
        this.style = parcel.readInt();
        this.comment = parcel.readString();
        this.afterComment = parcel.readString();
        this.discountPrice = parcel.readInt();
        this.discountPriceDisplay = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.amountDisplay);
        parcel.writeInt(this.count);
        parcel.writeInt(this.style);
        parcel.writeString(this.comment);
        parcel.writeString(this.afterComment);
        parcel.writeInt(this.discountPrice);
        parcel.writeString(this.discountPriceDisplay);
    }

    // Compares the ints first as a cheap early exit, then each String null-safely: two nulls count
    // as equal, but a null and a non-null do not.
    public boolean equals(Object obj) {
        String str;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrderFeeEntity orderFeeEntity = (OrderFeeEntity) obj;
        if (this.count != orderFeeEntity.count || this.style != orderFeeEntity.style) {
            return false;
        }
        String str2 = this.name;
        if (str2 == null ? orderFeeEntity.name != null : !str2.equals(orderFeeEntity.name)) {
            return false;
        }
        String str3 = this.amountDisplay;
        if (str3 == null ? orderFeeEntity.amountDisplay != null : !str3.equals(orderFeeEntity.amountDisplay)) {
            return false;
        }
        str3 = this.afterComment;
        if (str3 == null ? orderFeeEntity.afterComment != null : !str3.equals(orderFeeEntity.afterComment)) {
            return false;
        }
        if (this.discountPrice != orderFeeEntity.discountPrice) {
            return false;
        }
        str3 = this.discountPriceDisplay;
        if (str3 == null ? orderFeeEntity.discountPriceDisplay != null : !str3.equals(orderFeeEntity.discountPriceDisplay)) {
            return false;
        }
        str = this.comment;
        String str4 = orderFeeEntity.comment;
        if (str != null) {
            if (str.equals(str4)) {
                return true;
            }
        } else if (str4 == null) {
            return true;
        }
        return false;
    }

    // Combines all eight fields with the usual multiply-by-31 scheme in wrapping int arithmetic,
    // with a null String contributing 0. Example: with only count = 1 and every other field 0 or
    // null, the result is 31^6 = 887503681.
    public int hashCode() {
        int i;
        int i2 = 0;
        String str = this.name;
        int i3 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        i = ((i * 31) + this.count) * 31;
        String str2 = this.amountDisplay;
        if (str2 != null) {
            i3 = str2.hashCode();
        }
        i = (((i + i3) * 31) + this.style) * 31;
        str2 = this.comment;
        if (str2 != null) {
            i3 = str2.hashCode();
        } else {
            i3 = 0;
        }
        i = (i + i3) * 31;
        str2 = this.afterComment;
        if (str2 != null) {
            i3 = str2.hashCode();
        } else {
            i3 = 0;
        }
        i = (((i + i3) * 31) + this.discountPrice) * 31;
        String str3 = this.discountPriceDisplay;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return i + i2;
    }
}
