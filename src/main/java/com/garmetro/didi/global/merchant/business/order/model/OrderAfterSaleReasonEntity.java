/*
 * Holds the after-sale reason for an order: a free-text reason plus a list of image strings. It is
 * parcelable for passing between components and compared by value.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressLint({"MemberName", "DeclarationOrder"})
public class OrderAfterSaleReasonEntity implements Parcelable {

    /**
     * 说明图片
     */
    public List<String> images;
    /**
     * 说明详情
     */
    public String       reason;

    public OrderAfterSaleReasonEntity() {
    }

    protected OrderAfterSaleReasonEntity(Parcel in) {
        // Must read images and then reason, the order in which writeToParcel writes them. A null
        // list written by writeStringList comes back as null.
        images = in.createStringArrayList();
        reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(images);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderAfterSaleReasonEntity> CREATOR = new Creator<OrderAfterSaleReasonEntity>() {
        @Override
        public OrderAfterSaleReasonEntity createFromParcel(Parcel in) {
            return new OrderAfterSaleReasonEntity(in);
        }

        @Override
        public OrderAfterSaleReasonEntity[] newArray(int size) {
            return new OrderAfterSaleReasonEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can equal this class when both fields match.
        // List equality compares elements one by one, in order.
        if (!(o instanceof OrderAfterSaleReasonEntity)) return false;

        OrderAfterSaleReasonEntity entity = (OrderAfterSaleReasonEntity) o;

        if (images != null ? !images.equals(entity.images) : entity.images != null) return false;
        return reason != null ? reason.equals(entity.reason) : entity.reason == null;
    }

    @Override
    public int hashCode() {
        // Example: a null images list and a null reason both hash to 0, giving 31 * 0 + 0 = 0.
        int result = images != null ? images.hashCode() : 0;
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        return result;
    }
}
