/*
 * A tag carrying one text, passed between Android components as a Parcelable and compared by that
 * text.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("MemberName")
public class OrderTagEntity implements Parcelable {

    public String text;

    public OrderTagEntity() {}

    /**
     * Reads the single string that writeToParcel writes. Both must keep the same fields in the
     * same order.
     */
    protected OrderTagEntity(Parcel in) {
        text = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a base tag.
        if (o == null || getClass() != o.getClass()) return false;
        OrderTagEntity that = (OrderTagEntity) o;
        return text != null
                ? text.equals(that.text)
                : that.text == null;
    }

    @Override
    public int hashCode() {
        return text != null ? text.hashCode() : 0;
    }




    /**
     * Parcelable requires this to rebuild single tags and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<OrderTagEntity> CREATOR = new Parcelable.Creator<OrderTagEntity>() {

        @Override
        public OrderTagEntity createFromParcel(Parcel in) {
            return new OrderTagEntity(in);
        }

        @Override
        public OrderTagEntity[] newArray(int size) {
            return new OrderTagEntity[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
    @Override
    public int describeContents() {return 0;}
}
