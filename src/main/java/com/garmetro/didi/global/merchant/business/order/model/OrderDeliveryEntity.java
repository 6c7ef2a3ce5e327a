/*
 * Holds one delivery time entry of an order and passes it between Android components as a
 * Parcelable, with value-based equals and hashCode. writeToParcel produces the stream that the
 * Parcel constructor consumes, and CREATOR calls that constructor to rebuild instances. startTime
 * and endTime are boxed Long values that may be null, so each is written with a presence byte in
 * front of it. String and nested Parcelable fields are written directly, nulls included. equals
 * and hashCode both draw on the same ten fields.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

@SuppressLint({"MemberName"})
public class OrderDeliveryEntity implements Parcelable {
    // Used by the Android framework to rebuild instances. newArray only allocates an array of the
    // requested size, filled with null.
    public static final Parcelable.Creator<OrderDeliveryEntity> CREATOR = new Parcelable.Creator<OrderDeliveryEntity>() {

        @Override // android.os.Parcelable.Creator
        public OrderDeliveryEntity createFromParcel(Parcel parcel) {
            return new OrderDeliveryEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public OrderDeliveryEntity[] newArray(int i) {
            return new OrderDeliveryEntity[i];
        }
    };
    // Boxed so that an absent time can be null. The parcel code writes a presence flag ahead of
    // it, and startTime is handled the same way.
    public Long endTime;
    public TimeOffsetInfoEntity endTimeOffset;
    public OrderStatusEntity2 extra;
    public String label;
    public Long startTime;
    public TimeOffsetInfoEntity startTimeOffset;
    public String tip;
    public String description;
    // A plain int, so it is never null and is always written with writeInt alone.
    public int type;
    public String timeText;

    public OrderDeliveryEntity() {
    }

    // The constructor must read fields in exactly the order writeToParcel writes them. That order
    // is label, type, description, startTime, timeText, startTimeOffset, endTime, tip,
    // endTimeOffset, extra. A change on one side needs the same change on the other.
    protected OrderDeliveryEntity(Parcel parcel) {
        this.label = parcel.readString();
        this.type = parcel.readInt();
        this.description = parcel.readString();
        // A flag byte of 0 means startTime was null when written and no long follows; any other
        // value means a long follows. Reading a long after a 0 flag would shift every later field
        // out of place.
        if (parcel.readByte() == 0) {
            this.startTime = null;
        } else {
            this.startTime = Long.valueOf(parcel.readLong());
        }
        this.timeText = parcel.readString();
        // Each nested object is read with its own class's loader so the receiving side can resolve
        // its type. A null written by writeParcelable comes back as null.
        this.startTimeOffset = (TimeOffsetInfoEntity) parcel.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        if (parcel.readByte() == 0) {
            this.endTime = null;
        } else {
            this.endTime = Long.valueOf(parcel.readLong());
        }
        this.tip = parcel.readString();
        this.endTimeOffset = (TimeOffsetInfoEntity) parcel.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        this.extra = (OrderStatusEntity2) parcel.readParcelable(OrderStatusEntity2.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeInt(this.type);
        parcel.writeString(this.description);
        // Writes byte 0 alone for null, or byte 1 followed by the long. A startTime of 1500
        // becomes 1 then 1500, while null becomes just 0.
        if (this.startTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.startTime.longValue());
        }
        parcel.writeString(this.timeText);
        // The flags argument is passed on unchanged to each nested Parcelable.
        parcel.writeParcelable(this.startTimeOffset, i);
        if (this.endTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.endTime.longValue());
        }
        parcel.writeString(this.tip);
        parcel.writeParcelable(this.endTimeOffset, i);
        parcel.writeParcelable(this.extra, i);
    }

    @Override
    public boolean equals(Object obj) {
        // After the identity shortcut, getClass is compared instead of using instanceof, so an
        // instance of a subclass never equals an instance of this class.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrderDeliveryEntity orderDeliveryEntity = (OrderDeliveryEntity) obj;
        // The int field is compared first. Each object field afterwards treats two nulls as equal
        // and a null against a non-null as different.
        if (this.type != orderDeliveryEntity.type) {
            return false;
        }
        String str = this.label;
        if (str != null) {
            if (!str.equals(orderDeliveryEntity.label)) {
                return false;
            }
        } else if (orderDeliveryEntity.label != null) {
            return false;
        }
        OrderStatusEntity2 orderStatusEntity2 = this.extra;
        if (orderStatusEntity2 != null) {
            if (!orderStatusEntity2.equals(orderDeliveryEntity.extra)) {
                return false;
            }
        } else if (orderDeliveryEntity.extra != null) {
            return false;
        }
        String str2 = this.description;
        if (str2 != null) {
            if (!str2.equals(orderDeliveryEntity.description)) {
                return false;
            }
        } else if (orderDeliveryEntity.description != null) {
            return false;
        }
        Long l = this.startTime;
        if (l != null) {
            if (!l.equals(orderDeliveryEntity.startTime)) {
                return false;
            }
        } else if (orderDeliveryEntity.startTime != null) {
            return false;
        }
        String str3 = this.timeText;
        if (str3 != null) {
            if (!str3.equals(orderDeliveryEntity.timeText)) {
                return false;
            }
        } else if (orderDeliveryEntity.timeText != null) {
            return false;
        }
        TimeOffsetInfoEntity timeOffsetInfoEntity = this.startTimeOffset;
        if (timeOffsetInfoEntity != null) {
            if (!timeOffsetInfoEntity.equals(orderDeliveryEntity.startTimeOffset)) {
                return false;
            }
        } else if (orderDeliveryEntity.startTimeOffset != null) {
            return false;
        }
        Long l2 = this.endTime;
        if (l2 != null) {
            if (!l2.equals(orderDeliveryEntity.endTime)) {
                return false;
            }
        } else if (orderDeliveryEntity.endTime != null) {
            return false;
        }
        String str4 = this.tip;
        if (str4 != null) {
            if (!str4.equals(orderDeliveryEntity.tip)) {
                return false;
            }
        } else if (orderDeliveryEntity.tip != null) {
            return false;
        }
        TimeOffsetInfoEntity timeOffsetInfoEntity2 = this.endTimeOffset;
        if (timeOffsetInfoEntity2 != null) {
            if (!timeOffsetInfoEntity2.equals(orderDeliveryEntity.endTimeOffset)) {
                return false;
            }
        } else if (orderDeliveryEntity.endTimeOffset != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.label;
        int i = 0;
        // Uses the usual 31-multiplier chain over the same fields as equals, with each null
        // counting as 0 and overflow wrapping silently. With label null, type 2 and extra null,
        // the value at this point is (0*31+2)*31+0 = 62.
        int hashCode = ((((str != null ? str.hashCode() : 0) * 31) + this.type) * 31)
                + (this.extra != null ? this.extra.hashCode() : 0);
        int i2 = (hashCode * 31)
                + (this.description != null ? this.description.hashCode() : 0);
        int i3 = (i2 * 31)
                + (this.startTime != null ? this.startTime.hashCode() : 0);
        int i4 = (i3 * 31)
                + (this.timeText != null ? this.timeText.hashCode() : 0);
        int i5 = (i4 * 31)
                + (this.startTimeOffset != null ? this.startTimeOffset.hashCode() : 0);
        int i6 = (i5 * 31)
                + (this.endTime != null ? this.endTime.hashCode() : 0);
        int i7 = (i6 * 31)
                + (this.tip != null ? this.tip.hashCode() : 0);
        int i8 = i7 * 31;
        // endTimeOffset is added last without a further multiply; when it is null, i stays 0 and
        // adds nothing.
        if (this.endTimeOffset != null) {
            i = this.endTimeOffset.hashCode();
        }
        return i8 + i;
    }
}
