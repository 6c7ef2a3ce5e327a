/*
 * Holds a shop's data in public fields and moves it between Android components through Parcelable.
 * A parcel carries values without names, so writeToParcel and the Parcel constructor must handle
 * the fields in exactly the same sequence. CREATOR rebuilds instances through that constructor.
 * The copy constructor gives a separate Shop whose fields can be reassigned without touching the
 * source, but it shares the same TimeOffsetInfoEntity object.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;

public class Shop implements Parcelable {
    /**
     * Android uses this static CREATOR to rebuild Shop objects and arrays from a parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Shop> CREATOR = new Parcelable.Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel parcel) {
            return new Shop(parcel);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
    public String shopId;
    public String shopName;
    public String description;
    public int openState;
    public String extra;
    public String subtitle;
    public int type;
    public long timestamp;
    public String code;
    public String remark;
    public boolean selected;
    public String tag;
    public TimeOffsetInfoEntity timeOffsetInfo;
    public int rank;
    /**
     * This field is still written to and read from the parcel and copied by the copy constructor.
     * Removing it means changing both parcel methods together.
     */
    @Deprecated
    public int legacyType;
    public int level;
    public String logoUrl;
    public String city;
    public String address;
    public int category;
    public String region;
    public boolean enabled;

    public Shop() {
    }

    /**
     * Copies every field one by one. timeOffsetInfo is a reference copy, so both shops share one
     * TimeOffsetInfoEntity, while all other fields are strings or primitives. A null argument
     * throws NullPointerException on the first assignment.
     */
    public Shop(Shop shop) {
        this.shopId = shop.shopId;
        this.shopName = shop.shopName;
        this.description = shop.description;
        this.openState = shop.openState;
        this.subtitle = shop.subtitle;
        this.type = shop.type;
        this.timestamp = shop.timestamp;
        this.extra = shop.extra;
        this.code = shop.code;
        this.remark = shop.remark;
        this.selected = shop.selected;
        this.tag = shop.tag;
        this.timeOffsetInfo = shop.timeOffsetInfo;
        this.legacyType = shop.legacyType;
        this.level = shop.level;
        this.rank = shop.rank;
        this.logoUrl = shop.logoUrl;
        this.city = shop.city;
        this.address = shop.address;
        this.category = shop.category;
        this.region = shop.region;
        this.enabled = shop.enabled;
    }

    /**
     * Reads in exactly the order writeToParcel writes, which differs from the declaration order
     * (extra follows openState, rank follows timestamp). Reordering either method alone shifts
     * every later field.
     */
    protected Shop(Parcel parcel) {
        this.shopId = parcel.readString();
        this.shopName = parcel.readString();
        this.description = parcel.readString();
        this.openState = parcel.readInt();
        this.extra = parcel.readString();
        this.subtitle = parcel.readString();
        this.type = parcel.readInt();
        this.timestamp = parcel.readLong();
        this.rank = parcel.readInt();
        this.code = parcel.readString();
        this.remark = parcel.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.selected = parcel.readByte() != 0;
        this.tag = parcel.readString();
        // If the nested parcelable cannot be read, the stack trace is printed, timeOffsetInfo
        // stays null and reading goes on with the remaining fields.
        try {
            this.timeOffsetInfo = (TimeOffsetInfoEntity) parcel.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.legacyType = parcel.readInt();
        this.level = parcel.readInt();
        this.logoUrl = parcel.readString();
        this.city = parcel.readString();
        this.address = parcel.readString();
        this.category = parcel.readInt();
        this.region = parcel.readString();
        this.enabled = parcel.readByte() != 0;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Any nonzero openState counts as open: 2 gives true and 0 gives false.
     */
    public boolean isOpen() {
        return this.openState != 0;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getType() {
        return this.type;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getCode() {
        return this.code;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * The shop's city id, which the shop JSON carries as "cityId".
     */
    public long getCityId() {
        return this.timestamp;
    }

    /**
     * The shop's country code, which the shop JSON carries as "countryCode".
     */
    public String getCountryCode() {
        return this.description;
    }

    public String getAddress() {
        return this.address;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public TimeOffsetInfoEntity getTimeOffsetInfo() {
        return this.timeOffsetInfo;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.shopId);
        parcel.writeString(this.shopName);
        parcel.writeString(this.description);
        parcel.writeInt(this.openState);
        parcel.writeString(this.extra);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.type);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.rank);
        parcel.writeString(this.code);
        parcel.writeString(this.remark);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeString(this.tag);
        // The flags are passed through to the nested entity. A null timeOffsetInfo is written as a
        // null marker and reads back as null.
        parcel.writeParcelable(this.timeOffsetInfo, i);
        parcel.writeInt(this.legacyType);
        parcel.writeInt(this.level);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.city);
        parcel.writeString(this.address);
        parcel.writeInt(this.category);
        parcel.writeString(this.region);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        // Only the id and name appear, under the labels mId and mName; all other fields are left
        // out.
        return "Shop{mId='" + this.shopId + "', mName='" + this.shopName + "'}";
    }
}
