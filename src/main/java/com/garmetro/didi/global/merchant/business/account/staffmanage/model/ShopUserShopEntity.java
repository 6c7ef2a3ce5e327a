/*
 * Holds a shop's id and name; equality compares both fields, and hashCode uses only shopId, which
 * stays consistent with equals because equal objects share shopId.
 */
package com.garmetro.didi.global.merchant.business.account.staffmanage.model;

import androidx.annotation.Keep;

@Keep
public class ShopUserShopEntity {

    public String shopId;

    public String shopName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopUserShopEntity that = (ShopUserShopEntity) o;
        return shopName.equals(that.shopName) && shopId.equals(that.shopId);
    }

    @Override
    public int hashCode() {
        return shopId.hashCode();
    }
}
