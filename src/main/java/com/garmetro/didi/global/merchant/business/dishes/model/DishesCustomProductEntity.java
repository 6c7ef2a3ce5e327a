/*
 * Parcelable, cloneable product model holding an id, name, price, currency, operation type and
 * audit fields. Equality and hashing both use exactly id, name, price, currency and operationType,
 * so the two stay consistent with each other. They ignore auditStatus, nameAuditStatus and
 * nameAuditReason, so two products that differ only in audit state compare equal. The Parcel
 * constructor must read fields in the order writeToParcel writes them.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品数据模型
 */
public class DishesCustomProductEntity  implements Parcelable, Cloneable {
    public String id;
    public String name;
    public long price;
    public String currency;

    public int operationType;

    public int auditStatus;

    public int nameAuditStatus;
    public String nameAuditReason;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public DishesCustomProductEntity() {
    }

    /**
     * This order is the parcel format: id, name, price, currency, then the three ints and
     * nameAuditReason; a new field must go at the same position in both methods.
     */
    protected DishesCustomProductEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readLong();
        currency = in.readString();
        operationType = in.readInt();
        auditStatus = in.readInt();
        nameAuditStatus = in.readInt();
        nameAuditReason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(price);
        dest.writeString(currency);
        dest.writeInt(operationType);
        dest.writeInt(auditStatus);
        dest.writeInt(nameAuditStatus);
        dest.writeString(nameAuditReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy through Object.clone; every field is a primitive or a String, and Strings are
     * immutable, so the copy shares no mutable state with the original.
     */
    public DishesCustomProductEntity copy(){
        DishesCustomProductEntity entity;
        try {
            entity = (DishesCustomProductEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            entity = new DishesCustomProductEntity();
        }
        return entity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DishesCustomProductEntity that = (DishesCustomProductEntity) o;

        if (price != that.price) return false;
        if (operationType != that.operationType) return false;
        // Null-safe comparison: two null ids are equal, a null and a non-null id are not; name and
        // currency follow the same rule.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return currency != null ? currency.equals(that.currency) : that.currency == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the 64-bit price into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does; a price of 5 gives 5, and a price of 2^32 gives 1.
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + operationType;
        return result;
    }

    @Override
    public String toString() {
        return "DishesCustomProductEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", currency='" + currency + '\'' +
                ", operationType=" + operationType +
                ", auditStatus=" + auditStatus +
                ", nameAuditStatus=" + nameAuditStatus +
                ", nameAuditReason='" + nameAuditReason + '\'' +
                '}';
    }

    public static final Creator<DishesCustomProductEntity> CREATOR = new Creator<DishesCustomProductEntity>() {
        @Override
        public DishesCustomProductEntity createFromParcel(Parcel in) {
            return new DishesCustomProductEntity(in);
        }

        @Override
        public DishesCustomProductEntity[] newArray(int size) {
            return new DishesCustomProductEntity[size];
        }
    };
}
