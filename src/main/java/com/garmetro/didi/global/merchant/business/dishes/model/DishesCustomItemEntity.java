/*
 * Parcelable, cloneable holder that groups one DishesCustomContentEntity with a list of
 * DishesCustomProductEntity items, plus an index and two boolean flags. Equality and hashing use
 * only index, so two items with different content but the same index are equal and share a hash
 * code. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DishesCustomItemEntity  implements Parcelable, Cloneable {

    public int index;
    public boolean auditPass;
    public boolean otherProductAudioPass;

    public DishesCustomContentEntity content;
    public List<DishesCustomProductEntity> productList;


    /**
     * Delegates to copy, which catches CloneNotSupportedException itself, so this method never
     * throws it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public DishesCustomItemEntity() {
    }

    /**
     * Fields are read in writeToParcel's order; each boolean arrives as one byte, and any nonzero
     * byte is read as true.
     */
    protected DishesCustomItemEntity(Parcel in) {
        index = in.readInt();
        auditPass = in.readByte() != 0;
        otherProductAudioPass = in.readByte() != 0;
        content = in.readParcelable(DishesCustomContentEntity.class.getClassLoader());
        productList = in.createTypedArrayList(DishesCustomProductEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeByte((byte) (auditPass ? 1 : 0));
        dest.writeByte((byte) (otherProductAudioPass ? 1 : 0));
        dest.writeParcelable(content, flags);
        dest.writeTypedList(productList);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DishesCustomItemEntity itemEntity = (DishesCustomItemEntity) o;

        if (index != itemEntity.index) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy through Object.clone: the copy shares the same content object and productList
     * instance, so a change made through one is seen through the other.
     */
    public DishesCustomItemEntity copy() {
        DishesCustomItemEntity entity;
        try {
            entity = (DishesCustomItemEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            entity = new DishesCustomItemEntity();
        }
        return entity;
    }


    @Override
    public String toString() {
        return "DishesCustomItemEntity{" +
                "index=" + index +
                ", isAuditPass=" + auditPass +
                ", isOtherProductAudioPass=" + otherProductAudioPass +
                ", content=" + content +
                ", productList=" + productList +
                '}';
    }

    public static final Creator<DishesCustomItemEntity> CREATOR = new Creator<DishesCustomItemEntity>() {
        @Override
        public DishesCustomItemEntity createFromParcel(Parcel in) {
            return new DishesCustomItemEntity(in);
        }

        @Override
        public DishesCustomItemEntity[] newArray(int size) {
            return new DishesCustomItemEntity[size];
        }
    };
}
