/*
 * A city entry, keyed by a numeric cityId and shown by cityName, usable as a DialogList.Item; two
 * cities are equal only when both the id and the name match.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;

@SuppressLint("MemberName")
public class CityEntity implements DialogList.Item {

    public long cityId;
    public String cityName;

    @Override
    public String title() {
        return cityName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CityEntity o = (CityEntity) obj;

        if (cityId != o.cityId) {
            return false;
        }
        return cityName != null ? cityName.equals(o.cityName) : o.cityName == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves; cityId 5 gives 5, and
        // the result is then 31 * 5 plus the name's hash.
        int result = (int) (cityId ^ (cityId >>> 32));
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        return result;
    }

}
