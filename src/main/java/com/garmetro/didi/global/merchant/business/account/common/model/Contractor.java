/*
 * Contractor account model with an id, name, logo, URL, abnormal and admin flags, and a list of
 * Shop entries, which Android can pass between components as a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in one shared order, and CREATOR is the entry the
 * framework uses to rebuild instances; JSON mapping is done separately by Contractor_TypeAdapter.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Contractor implements Parcelable {

    public String id;
    public String name;
    public String logo;

    public boolean abnormal;
    public String url;
    public boolean admin;

    public List<Shop> shops;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean getAbnormal() {
        return abnormal;
    }

    public String getUrl() {
        return url;
    }

    public boolean getAdmin() {
        return admin;
    }

    public List<Shop> getShops() {
        return shops;
    }

    public Contractor() {
    }

    /**
     * Reads back in the exact order writeToParcel writes: id, name, logo, abnormal byte, url,
     * admin byte, then shops; reordering either side misaligns every later field.
     */
    protected Contractor(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
        // Booleans travel as one byte, and any nonzero byte reads as true.
        abnormal = in.readByte() != 0;
        url = in.readString();
        admin = in.readByte() != 0;
        // Shop.CREATOR rebuilds each shop; a null list written by writeTypedList comes back as
        // null rather than empty.
        shops = in.createTypedArrayList(Shop.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeByte((byte) (abnormal ? 1 : 0));
        dest.writeString(url);
        dest.writeByte((byte) (admin ? 1 : 0));
        dest.writeTypedList(shops);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public String toString() {
        return "Contractor{" +
                "mId='" + id + '\'' +
                ", mName='" + name + '\'' +
                ", mLogo='" + logo + '\'' +
                ", mIsAbnormal=" + abnormal +
                ", mUrl='" + url + '\'' +
                ", mIsAdmin=" + admin +
                ", mShops=" + shops +
                '}';
    }

    public static final Creator<Contractor> CREATOR = new Creator<Contractor>() {
        @Override
        public Contractor createFromParcel(Parcel in) {
            return new Contractor(in);
        }

        @Override
        public Contractor[] newArray(int size) {
            return new Contractor[size];
        }
    };
}
