/*
 * Carries a pair of long values, timestamp and offset, that can be passed in a Parcel and compared
 * by value. equals and hashCode both use the two fields, so two instances with the same pair are
 * equal and hash alike.
 */
package com.didi.global.merchant.foundation.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 时间偏移实体
 */
@SuppressLint("MemberName")
public class TimeOffsetInfoEntity implements Parcelable {
    public long timestamp;
    public long offset;

    public TimeOffsetInfoEntity() {
    }

    /**
     * Reads timestamp then offset, the same order writeToParcel writes them. Changing the order in
     * only one of the two methods swaps the values.
     */
    protected TimeOffsetInfoEntity(Parcel in) {
        timestamp = in.readLong();
        offset = in.readLong();
    }

    public static final Creator<TimeOffsetInfoEntity> CREATOR = new Creator<TimeOffsetInfoEntity>() {
        @Override
        public TimeOffsetInfoEntity createFromParcel(Parcel in) {
            return new TimeOffsetInfoEntity(in);
        }

        @Override
        public TimeOffsetInfoEntity[] newArray(int size) {
            return new TimeOffsetInfoEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeLong(offset);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass instead of instanceof means a subclass instance is never equal
        // to a base instance, even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;

        TimeOffsetInfoEntity that = (TimeOffsetInfoEntity) o;

        if (timestamp != that.timestamp) return false;
        return offset == that.offset;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of each long, the same mixing Long.hashCode uses, then
        // combines the two fields with the usual multiplier of 31.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (offset ^ (offset >>> 32));
        return result;
    }
}
