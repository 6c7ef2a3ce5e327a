/*
 * Describes one order action button by its text and type code. It is parcelable for passing
 * between components, and its equals and hashCode compare both fields by value.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单的操作
 */

public class OrderActionEntity implements Parcelable {

    /**
     * 按钮展示文本
     */
    public String text;
    /**
     * 按钮类型
     */
    public int type;

    public OrderActionEntity() {
    }

    OrderActionEntity(Parcel in) {
        text = in.readString();
        type = in.readInt();
    }

    public static final Creator<OrderActionEntity> CREATOR = new Creator<OrderActionEntity>() {

        @Override
        public OrderActionEntity createFromParcel(Parcel in) {
            return new OrderActionEntity(in);
        }

        @Override
        public OrderActionEntity[] newArray(int size) {
            return new OrderActionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(type);
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass rather than instanceof, so a subclass instance never equals an
        // OrderActionEntity. Two null texts count as equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderActionEntity entity = (OrderActionEntity) o;

        if (text != null ? !text.equals(entity.text) : entity.text != null) return false;
        return type == entity.type;
    }

    @Override
    public int hashCode() {
        // Example: null text and type 3 give 31 * 0 + 3 = 3, which matches equals treating a null
        // text as a value.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + type;
        return result;
    }
}
