/*
 * Holds one customisation item of a dish and is passed between Android components as a Parcelable.
 * The Parcel constructor reads values in the same order writeToParcel writes them, so the two must
 * change together. equals and hashCode compare the same six fields and ignore the audit fields.
 * copy gives a shallow field-by-field duplicate.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 个性化项目
 */
public class DishesCustomContentEntity implements Parcelable, Cloneable {

    public static final Creator<DishesCustomContentEntity> CREATOR = new Creator<DishesCustomContentEntity>() {
        @Override
        public DishesCustomContentEntity createFromParcel(Parcel in) {
            return new DishesCustomContentEntity(in);
        }

        @Override
        public DishesCustomContentEntity[] newArray(int size) {
            return new DishesCustomContentEntity[size];
        }
    };
    public String customId;
    public String name;
    public int minCount;
    public int maxCount;
    public int operationType;
    int required;
    int nameAuditStatus;
    public String nameAuditReason;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public DishesCustomContentEntity() {

    }

    /**
     * operationType is not in the parcel, so an unparcelled entity always has 0 there and may not
     * equal the entity that was written.
     */
    protected DishesCustomContentEntity(Parcel in) {
        customId = in.readString();
        name = in.readString();
        required = in.readInt();
        minCount = in.readInt();
        maxCount = in.readInt();
        nameAuditStatus = in.readInt();
        nameAuditReason = in.readString();
    }

    /**
     * The order must match the Parcel constructor: customId, name, required, minCount, maxCount,
     * nameAuditStatus, nameAuditReason.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customId);
        dest.writeString(name);
        dest.writeInt(required);
        dest.writeInt(minCount);
        dest.writeInt(maxCount);
        dest.writeInt(nameAuditStatus);
        dest.writeString(nameAuditReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone copies every field and shares the string references. Because the class
     * implements Cloneable, the catch branch that returns a blank entity is not reached in
     * practice.
     */
    public DishesCustomContentEntity copy() {
        DishesCustomContentEntity entity;
        try {
            entity = (DishesCustomContentEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            entity = new DishesCustomContentEntity();
        }
        return entity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DishesCustomContentEntity that = (DishesCustomContentEntity) o;

        // Only the fields used in hashCode are compared, so equal objects share a hash;
        // nameAuditStatus and nameAuditReason do not affect equality.
        if (required != that.required) {
            return false;
        }
        if (minCount != that.minCount) {
            return false;
        }
        if (maxCount != that.maxCount) {
            return false;
        }
        if (operationType != that.operationType) {
            return false;
        }
        if (customId != null ? !customId.equals(that.customId) : that.customId != null) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = customId != null ? customId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + required;
        result = 31 * result + minCount;
        result = 31 * result + maxCount;
        result = 31 * result + operationType;
        return result;
    }

    @Override
    public String toString() {
        // required appears under the label isMust, and customId under id.
        return "DishesCustomContentEntity{" +
                "id='" + customId + '\'' +
                ", name='" + name + '\'' +
                ", isMust=" + required +
                ", minCount=" + minCount +
                ", maxCount=" + maxCount +
                ", operationType=" + operationType +
                ", nameAuditStatus=" + nameAuditStatus +
                ", nameAuditReason='" + nameAuditReason + '\'' +
                '}';
    }
}
