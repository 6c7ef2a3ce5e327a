/*
 * Merchant account model holding a phone, a token, a user id, a role code, an email, a hideEmail
 * string and the list of contractors linked to the account, passed between Android components as a
 * Parcel. The Parcel constructor and writeToParcel share one field order, and contractors nest
 * Contractor's own parcel format, so changing the order in either class breaks reading in both.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商家账号
 */
public class Merchant implements Parcelable {

    public String phone;
    public String token;
    public String userId;
    public int role;
    public List<Contractor> contractors;
    public String email;
    public String hideEmail;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String mPhone) {
        this.phone = mPhone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String mToken) {
        this.token = mToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String mUserId) {
        this.userId = mUserId;
    }

    public void setRole(int mRole) {
        this.role = mRole;
    }

    public List<Contractor> getContractors() {
        return contractors;
    }

    public void setContractors(List<Contractor> contractors) {
        this.contractors = contractors;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String mEmail) {
        this.email = mEmail;
    }

    public void setHideEmail(String mHideEmail) {
        this.hideEmail = mHideEmail;
    }

    public Merchant() {
    }

    /**
     * The order must mirror writeToParcel: phone, token, userId, role, contractors, email,
     * hideEmail; role is read as a plain int with no range check.
     */
    protected Merchant(Parcel in) {
        phone = in.readString();
        token = in.readString();
        userId = in.readString();
        role = in.readInt();
        // Contractor.CREATOR rebuilds each contractor, which in turn rebuilds its shops; a null
        // list that was written comes back null.
        contractors = in.createTypedArrayList(Contractor.CREATOR);
        email = in.readString();
        hideEmail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeInt(role);
        // Each contractor writes itself through its own writeToParcel, nested between role and
        // email.
        dest.writeTypedList(contractors);
        dest.writeString(email);
        dest.writeString(hideEmail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Merchant{" +
                "mPhone='" + phone + '\'' +
                ", mToken='" + token + '\'' +
                ", mUserId='" + userId + '\'' +
                ", mRole=" + role +
                ", mContractors=" + contractors +
                ", mEmail=" + email +
                ", mHideEmail=" + hideEmail +
                '}';
    }

    /**
     * Framework entry point used to rebuild a Merchant from a Parcel or to make typed arrays.
     */
    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel in) {
            return new Merchant(in);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };
}
