/*
 * Extends OrderUserInfoEntity with a customer's uid, address and privacyPrompt, and carries those
 * added fields through parceling, equality, hashing and toString. The Parcel constructor,
 * writeToParcel, equals and hashCode each run the superclass step first and then handle the three
 * added fields. toString instead prints the inherited name, phone, telephone, tips and onCall
 * fields directly.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 顾客信息
 */
@SuppressLint("MemberName")
public class OrderCustomerInfoEntity extends OrderUserInfoEntity implements Parcelable {

    /**
     * 顾客 UID
     */
    public String uid;

    /**
     * 顾客地址
     */
    public String address;

    /**
     * 保护文案
     */
    public String privacyPrompt;

    public OrderCustomerInfoEntity() {
    }

    /**
     * The superclass fields are read first, then uid, address and privacyPrompt. writeToParcel
     * must keep exactly this order, or the strings land in the wrong fields.
     */
    protected OrderCustomerInfoEntity(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.address = in.readString();
        this.privacyPrompt = in.readString();
    }

    public static final Creator<OrderCustomerInfoEntity> CREATOR = new Creator<OrderCustomerInfoEntity>() {
        @Override
        public OrderCustomerInfoEntity createFromParcel(Parcel source) {
            return new OrderCustomerInfoEntity(source);
        }

        @Override
        public OrderCustomerInfoEntity[] newArray(int size) {
            return new OrderCustomerInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString and readString carry null through, so a null uid, address or privacyPrompt
        // arrives back as null.
        dest.writeString(this.uid);
        dest.writeString(this.address);
        dest.writeString(this.privacyPrompt);
    }

    @SuppressLint("ReturnCount")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Any OrderCustomerInfoEntity instance, subclasses included, can match. uid,
        // privacyPrompt and address are compared only after the superclass fields match.
        if (o instanceof OrderCustomerInfoEntity) {
            if (!super.equals(o)) {
                return false;
            }

            OrderCustomerInfoEntity that = (OrderCustomerInfoEntity) o;

            // A null on both sides counts as equal, while a null on only one side does not.
            if (uid != null ? !uid.equals(that.uid) : that.uid != null) {
                return false;
            }

            if (privacyPrompt != null ? !privacyPrompt.equals(that.privacyPrompt) :
                    that.privacyPrompt != null) {
                return false;
            }

            return address != null ? address.equals(that.address) : that.address == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The superclass hash is the starting point. uid, privacyPrompt and address are then
        // folded in with the factor 31, and a null field adds 0.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (privacyPrompt != null ? privacyPrompt.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The string contains the customer's uid, address, name and phone numbers as plain text.
        return "OrderCustomerInfoEntity{"
                + "uid='" + uid + '\''
                + ", address='" + address + '\''
                + ", privacyPrompt='" + privacyPrompt + '\''
                + ", name='" + name + '\''
                + ", phone='" + phone + '\''
                + ", telephone='" + telephone + '\''
                + ", tips='" + tips + '\''
                + ", onCall=" + onCall
                + '}';
    }
}
