/*
 * Holds one piece of order display text (title, subtitle, a color resource, a highlight flag and
 * detail lines) and carries it between Android components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. equals and hashCode are both built
 * from the same four fields: title, subtitle, highlighted and details.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;

import java.util.List;

@SuppressLint("MemberName")
public class OrderDisplayInfoEntity implements Parcelable {
    public String title;

    public String subtitle;

    /**
     * Color res
     */
    @ColorRes
    public int colorRes;

    public boolean highlighted;

    public List<String> details;//详情

    public OrderDisplayInfoEntity() {

    }

    /**
     * Reads must stay in writeToParcel's order, since a Parcel holds no field names. A list
     * written as null by writeStringList comes back null from createStringArrayList.
     */
    OrderDisplayInfoEntity(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        colorRes = in.readInt();
        highlighted = in.readByte() != 0;
        details = in.createStringArrayList();
    }

    public static final Creator<OrderDisplayInfoEntity> CREATOR = new Creator<OrderDisplayInfoEntity>() {
        @Override
        public OrderDisplayInfoEntity createFromParcel(Parcel in) {
            return new OrderDisplayInfoEntity(in);
        }

        @Override
        public OrderDisplayInfoEntity[] newArray(int size) {
            return new OrderDisplayInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(colorRes);
        // The boolean travels as one byte, 1 or 0, which matches the != 0 test in the Parcel
        // constructor.
        dest.writeByte((byte) (highlighted ? 1 : 0));
        dest.writeStringList(details);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderDisplayInfoEntity that = (OrderDisplayInfoEntity) o;
        if (highlighted != that.highlighted) return false;
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        return details != null ? details.equals(that.details) : that.details == null;

    }

    @Override
    public int hashCode() {
        // Example: title "A" with every other field null or false gives 65, then 2015, 62465 and
        // 1936415 after the three 31 * result steps.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (highlighted ? 1 : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }
}
