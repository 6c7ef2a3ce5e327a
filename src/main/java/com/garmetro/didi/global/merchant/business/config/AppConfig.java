/*
 * Parcelable holder of a single setting, a polling interval that starts at 30, so it can be passed
 * between Android components; the parcel carries just that one long.
 */
package com.garmetro.didi.global.merchant.business.config;

import android.os.Parcel;
import android.os.Parcelable;

public class AppConfig implements Parcelable {

    public long pollingInterval = 30;

    public AppConfig() {

    }

    protected AppConfig(Parcel in) {
        // Reads the one long written by writeToParcel, so both methods must keep the same fields
        // in the same order.
        pollingInterval = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pollingInterval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppConfig> CREATOR = new Creator<AppConfig>() {
        @Override
        public AppConfig createFromParcel(Parcel in) {
            return new AppConfig(in);
        }

        @Override
        public AppConfig[] newArray(int size) {
            return new AppConfig[size];
        }
    };
}
