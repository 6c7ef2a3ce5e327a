/*
 * Parcelable value that holds a payment tag's two int codes and three strings. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: payType, cardType,
 * displayText, icon, name. Any added or reordered field must change both places together. CREATOR
 * passes Parcel reconstruction to that constructor, and equals and hashCode cover all five fields,
 * comparing strings null-safely.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("MemberName")
public class OrderPayTagEntity implements Parcelable {
    public int payType;
    public int cardType;
    public String displayText;
    public String icon;
    public String name;
    /**
     * Leaves the ints at 0 and the strings null; the JSON adapter instead presets -1 and empty
     * strings before parsing.
     */
    public OrderPayTagEntity() {
    }

    protected OrderPayTagEntity(Parcel in) {
        payType = in.readInt();
        cardType = in.readInt();
        displayText = in.readString();
        icon = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.payType);
        dest.writeInt(this.cardType);
        dest.writeString(this.displayText);
        dest.writeString(this.icon);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<OrderPayTagEntity> CREATOR = new Parcelable.Creator<OrderPayTagEntity>() {
        @Override
        public OrderPayTagEntity createFromParcel(Parcel source) {
            return new OrderPayTagEntity(source);
        }

        @Override
        public OrderPayTagEntity[] newArray(int size) {
            return new OrderPayTagEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderPayTagEntity that = (OrderPayTagEntity) o;

        if (payType != that.payType) return false;
        if (cardType != that.cardType) return false;
        if (displayText != null ? !displayText.equals(that.displayText) : that.displayText != null)
            return false;
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = payType;
        result = 31 * result + cardType;
        result = 31 * result + (displayText != null ? displayText.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
