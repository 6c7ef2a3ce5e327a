/*
 * Holds an order's countdown window, a start and an end TimeOffsetInfoEntity plus a countDown
 * flag, and implements Parcelable so it can be passed inside an Android Parcel. The Parcel
 * constructor and writeToParcel handle the fields in the same order: start, end, then the flag.
 * equals and hashCode cover all three fields with null-safe checks, so two instances with null
 * times can still be equal.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;

/**
 * 订单倒计时信息
 */
@SuppressLint("MemberName")
public class OrderCountDownInfoEntity implements Parcelable, Cloneable {

    /**
     * 开始时间
     */
    public TimeOffsetInfoEntity startTime;

    /**
     * 结束时间
     */
    public TimeOffsetInfoEntity endTime;

    /**
     * 是否倒计时
     */
    public boolean countDown;

    public OrderCountDownInfoEntity() {
    }

    protected OrderCountDownInfoEntity(Parcel in) {
        // The TimeOffsetInfoEntity class loader lets readParcelable resolve that type. A null
        // written by writeParcelable is read back as null.
        this.startTime = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        this.endTime = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        // Any nonzero byte reads as true.
        this.countDown = in.readByte() != 0;
    }

    public static final Creator<OrderCountDownInfoEntity> CREATOR = new Creator<OrderCountDownInfoEntity>() {
        @Override
        public OrderCountDownInfoEntity createFromParcel(Parcel source) {
            return new OrderCountDownInfoEntity(source);
        }

        @Override
        public OrderCountDownInfoEntity[] newArray(int size) {
            return new OrderCountDownInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.startTime, flags);
        dest.writeParcelable(this.endTime, flags);
        // The boolean is stored as one byte, 1 or 0, to match the read in the Parcel constructor.
        dest.writeByte(this.countDown ? (byte)1 : (byte)0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Because getClass() is compared, an instance of a subclass never equals a plain instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OrderCountDownInfoEntity that = (OrderCountDownInfoEntity) o;

        if (countDown != that.countDown) {
            return false;
        }

        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
            return false;
        }

        return endTime != null ? endTime.equals(that.endTime) : that.endTime == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0. Fields are folded in with the factor 31, in the same set that
        // equals compares, so equal objects get equal hashes.
        int result = startTime != null ? startTime.hashCode() : 0;
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (countDown ? 1 : 0);
        return result;
    }
}
