package com.garmetro.didi.global.merchant.business.account.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;

/**
 * The sequence of writes in writeToParcel and of reads in Shop(Parcel) must match exactly. Adding,
 * removing or moving a field on only one side shifts every later value.
 */
public class Shop implements Parcelable {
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
    public String id;
    public String name;
    public String description;
    public int openFlag;
    public String extra;
    public String subtitle;
    public int type;
    public long time;
    public String code;
    public String remark;
    public boolean selected;
    public String tag;
    public TimeOffsetInfoEntity timeOffsetInfo;
    public int state;
    /**
     * Still copied and parceled near the end of the layout, so dropping it changes the parcel
     * format.
     */
    @Deprecated
    public int legacyStatus;
    public int level;

    public Shop() {
    }

    /**
     * Shallow copy: timeOffsetInfo is the same instance as in the source shop.
     */
    public Shop(Shop shop) {
        this.id = shop.id;
        this.name = shop.name;
        this.description = shop.description;
        this.openFlag = shop.openFlag;
        this.subtitle = shop.subtitle;
        this.type = shop.type;
        this.time = shop.time;
        this.extra = shop.extra;
        this.code = shop.code;
        this.remark = shop.remark;
        this.selected = shop.selected;
        this.tag = shop.tag;
        this.timeOffsetInfo = shop.timeOffsetInfo;
        this.legacyStatus = shop.legacyStatus;
        this.level = shop.level;
        this.state = shop.state;
    }

    protected Shop(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.description = parcel.readString();
        this.openFlag = parcel.readInt();
        this.extra = parcel.readString();
        this.subtitle = parcel.readString();
        this.type = parcel.readInt();
        this.time = parcel.readLong();
        // state comes right after time here, not in declaration order, mirroring writeToParcel.
        this.state = parcel.readInt();
        this.code = parcel.readString();
        this.remark = parcel.readString();
        // Written as 1 or 0; any nonzero byte reads as true.
        this.selected = parcel.readByte() != 0;
        this.tag = parcel.readString();
        // If this read throws, the exception is printed, timeOffsetInfo stays null and reading
        // continues.
        try {
            // Needs TimeOffsetInfoEntity's class loader to recreate the object; a null written
            // value reads back as null.
            this.timeOffsetInfo = (TimeOffsetInfoEntity) parcel.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.legacyStatus = parcel.readInt();
        this.level = parcel.readInt();
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Any nonzero openFlag counts as open, not just 1.
     */
    public boolean isOpen() {
        return this.openFlag != 0;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getType() {
        return this.type;
    }

    public long getTime() {
        return this.time;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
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

    public TimeOffsetInfoEntity getTimeOffsetInfo() {
        return this.timeOffsetInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeInt(this.openFlag);
        parcel.writeString(this.extra);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.type);
        parcel.writeLong(this.time);
        parcel.writeInt(this.state);
        parcel.writeString(this.code);
        parcel.writeString(this.remark);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeString(this.tag);
        parcel.writeParcelable(this.timeOffsetInfo, i);
        parcel.writeInt(this.legacyStatus);
        parcel.writeInt(this.level);
    }

    @Override
    public String toString() {
        // Prints only id and name; the other fields are left out.
        return "Shop{mId='" + this.id + "', mName='" + this.name + "'}";
    }
}
