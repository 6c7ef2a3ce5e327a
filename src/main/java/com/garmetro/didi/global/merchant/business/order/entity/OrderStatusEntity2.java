/*
 * Holds one order status entry (display text, optional hint, status code, optional action buttons
 * and a display priority) and carries it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the five fields in the same order, because a Parcel is
 * read back by position.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.order.model.OrderActionEntity;

import java.util.List;

@SuppressLint("MemberName")
public class OrderStatusEntity2 implements Parcelable {
    /**
     * 订单状态文案
     */
    public String  title;
    /**
     * 补充说明
     */
    @Nullable
    public String                  hint;
    /**
     * 订单状态
     */
    public int                     status;
    /**
     * 订单操作按钮
     */
    @Nullable
    public List<OrderActionEntity> actions;

    /**
     * 订单状态显示的优先级
     */
    public int priority;

    public OrderStatusEntity2() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    OrderStatusEntity2(Parcel in) {
        // A null hint or actions list comes back as null, because writeString and writeTypedList
        // record the null and the matching read restores it.
        title = in.readString();
        hint = in.readString();
        status = in.readInt();
        actions = in.createTypedArrayList(OrderActionEntity.CREATOR);
        priority = in.readInt();
    }

    public static final Creator<OrderStatusEntity2> CREATOR = new Creator<OrderStatusEntity2>() {

        @Override
        public OrderStatusEntity2 createFromParcel(Parcel in) {
            return new OrderStatusEntity2(in);
        }

        @Override
        public OrderStatusEntity2[] newArray(int size) {
            return new OrderStatusEntity2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor, or every later field shifts.
        dest.writeString(title);
        dest.writeString(hint);
        dest.writeInt(status);
        dest.writeTypedList(actions);
        dest.writeInt(priority);
    }
}
