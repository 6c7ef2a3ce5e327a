/*
 * Packs a map of SettingUnique keys to SettingConfig values into one Parcelable. The parcel holds
 * an entry count followed by each key and value in map iteration order, and the constructor
 * rebuilds the map from the same layout.
 */
package com.garmetro.didi.global.merchant.business.setting.storage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SettingConfigWrapper implements Parcelable {

    public static final Creator<SettingConfigWrapper> CREATOR = new Creator<SettingConfigWrapper>() {
        @Override
        public SettingConfigWrapper createFromParcel(Parcel in) {
            return new SettingConfigWrapper(in);
        }

        @Override
        public SettingConfigWrapper[] newArray(int size) {
            return new SettingConfigWrapper[size];
        }
    };

    /**
     * Lookups rely on SettingUnique's value-based equals and hashCode. When a parcel holds two
     * equal keys, the later entry replaces the earlier one.
     */
    public Map<SettingUnique, SettingConfig> settings;

    public SettingConfigWrapper() {
        this.settings = new HashMap<>();
    }

    protected SettingConfigWrapper(Parcel in) {
        int count = in.readInt();
        this.settings = new HashMap<>(count);
        for (int index = 0; index < count; index++) {
            // Each element class's loader is passed so readParcelable can find that class's
            // CREATOR.
            SettingUnique unique = in.readParcelable(SettingUnique.class.getClassLoader());
            SettingConfig config = in.readParcelable(SettingConfig.class.getClassLoader());
            this.settings.put(unique, config);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(settings.size());
        for (Map.Entry<SettingUnique, SettingConfig> entry : settings.entrySet()) {
            dest.writeParcelable(entry.getKey(), flags);
            dest.writeParcelable(entry.getValue(), flags);
        }
    }
}
