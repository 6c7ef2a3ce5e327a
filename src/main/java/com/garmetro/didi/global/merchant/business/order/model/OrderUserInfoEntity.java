/*
 * Carries name, phone, telephone, tips and an onCall int plus three package-private fields, and
 * can be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must agree on field order. equals, hashCode and toString look only at the five
 * public fields.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("MemberName")
public class OrderUserInfoEntity implements Parcelable {
    public String name;
    public String phone;
    public String telephone;
    public String tips;
    public int onCall;

    /**
     * Package-private and set by the JSON adapter in this package; these travel through Parcel but
     * are outside equality and toString.
     */
    String callingCode;
    String countryId;
    String shopPhone;

    public OrderUserInfoEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means updating both at the
     * same position, or every later field shifts.
     */
    protected OrderUserInfoEntity(Parcel in) {
        name = in.readString();
        phone = in.readString();
        telephone = in.readString();
        tips = in.readString();
        onCall = in.readInt();
        callingCode = in.readString();
        countryId = in.readString();
        shopPhone = in.readString();
    }

    /**
     * Required by Parcelable so the platform can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<OrderUserInfoEntity> CREATOR = new Creator<OrderUserInfoEntity>() {
        @Override
        public OrderUserInfoEntity createFromParcel(Parcel in) {
            return new OrderUserInfoEntity(in);
        }

        @Override
        public OrderUserInfoEntity[] newArray(int size) {
            return new OrderUserInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressLint("ReturnCount")
    public boolean equals(Object o) {
        if (this == o) return true;

        // instanceof rather than a class check lets a subclass instance compare equal to a base
        // instance with the same five values.
        if (!(o instanceof OrderUserInfoEntity)) return false;

        OrderUserInfoEntity that = (OrderUserInfoEntity) o;

        if (onCall != that.onCall) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        if (telephone != null ? !telephone.equals(that.telephone) : that.telephone != null)
            return false;
        return tips != null ? tips.equals(that.tips) : that.tips == null;
    }

    /**
     * Uses the same five fields as equals, so objects differing only in callingCode, countryId or
     * shopPhone are equal and hash alike.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (telephone != null ? telephone.hashCode() : 0);
        result = 31 * result + (tips != null ? tips.hashCode() : 0);
        result = 31 * result + onCall;
        return result;
    }

    @Override
    public String toString() {
        return "OrderUserInfoEntity{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", telephone='" + telephone + '\'' +
                ", tips='" + tips + '\'' +
                ", onCall=" + onCall +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: four strings, then the int, then three strings.
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(telephone);
        dest.writeString(tips);
        dest.writeInt(onCall);
        dest.writeString(callingCode);
        dest.writeString(countryId);
        dest.writeString(shopPhone);
    }
}
