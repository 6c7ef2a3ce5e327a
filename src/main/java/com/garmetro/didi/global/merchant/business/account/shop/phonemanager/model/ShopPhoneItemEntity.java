/*
 * Value type for one shop phone entry: number, calling code and type. Equality and hashing use all
 * three fields, and toString gives the JSON form.
 */
package com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.didi.soda.nova.util.json.JsonUtils;

import java.util.Objects;

@Keep
public class ShopPhoneItemEntity {
    public static final int TYPE_MOBILE_PHONE = 0;
    /**
     * The adapter's default type of -1 matches neither constant.
     */
    public static final int TYPE_ROOM_PHONE = 1;
    public String callingCode;
    public String phone;
    public int type;

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShopPhoneItemEntity shopPhoneItemEntity = (ShopPhoneItemEntity) obj;
        // Objects.equals is null-safe, so a null phone or callingCode matches only another null.
        if (this.type != shopPhoneItemEntity.type || !Objects.equals(this.phone, shopPhoneItemEntity.phone) || !Objects.equals(this.callingCode, shopPhoneItemEntity.callingCode)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal items hash alike, for
        // example in a HashSet.
        return Objects.hash(this.phone, this.callingCode, this.type);
    }

    @Override
    @NonNull
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
