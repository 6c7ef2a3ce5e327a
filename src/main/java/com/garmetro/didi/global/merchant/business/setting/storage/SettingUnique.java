/*
 * Names one setting by a group and a name and serves as a map key. It compares by both strings and
 * is parcelled as the two strings in order.
 */
package com.garmetro.didi.global.merchant.business.setting.storage;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SettingUnique implements Parcelable {

    public static final Creator<SettingUnique> CREATOR = new Creator<SettingUnique>() {
        @Override
        public SettingUnique createFromParcel(Parcel in) {
            return new SettingUnique(in);
        }

        @Override
        public SettingUnique[] newArray(int size) {
            return new SettingUnique[size];
        }
    };

    public String group = "";
    public String name = "";

    protected SettingUnique(Parcel in) {
        this.group = in.readString();
        this.name = in.readString();
    }

    public SettingUnique(@NonNull String group, @NonNull String name) {
        // @NonNull is only an annotation, so nulls are still swapped for empty strings here,
        // keeping equals and hashCode from dereferencing null on this path.
        if (group == null) {
            group = "";
        }
        if (name == null) {
            name = "";
        }
        this.group = group;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group);
        dest.writeString(name);

    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when both group and name match, so a newly built key finds an entry stored
        // under another instance.
        return obj instanceof SettingUnique && group.equals(((SettingUnique) obj).group) && name.equals(((SettingUnique) obj).name);
    }

    @Override
    public int hashCode() {
        // Example: group "a" and name "b" give 97 * 31 + 98 = 3105.
        return group.hashCode() * 31 + name.hashCode();
    }
}
