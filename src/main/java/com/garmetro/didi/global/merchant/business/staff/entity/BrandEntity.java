/*
 * A brand entry, identified by brandId and shown by brandName, that can serve as a
 * DialogList.Item; equality and hashing use both fields, and a null field matches only null.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;

@SuppressLint("MemberName")
public class BrandEntity implements DialogList.Item {

    public String brandId;
    public String brandName;

    @Override
    public String title() {
        return brandName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals a BrandEntity.
        if(obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BrandEntity o = (BrandEntity) obj;

        if (!(brandId != null ? brandId.equals(o.brandId) : o.brandId == null)) {
            return false;
        }
        return brandName != null ? brandName.equals(o.brandName) : o.brandName == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination and counts a null field as 0, so a brand with
        // both fields null hashes to 0.
        int result = brandId != null ? brandId.hashCode() : 0;
        result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
        return result;

    }

}
