/*
 * A shop linked to a user that can serve as a DialogList.Item, shown by shopName.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import androidx.annotation.Keep;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;

/**
 * shop info in user info
 */
@Keep
public class ShopUserShopEntity implements DialogList.Item{

    public String shopId;
    public String shopName;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShopUserShopEntity that = (ShopUserShopEntity) o;
        // Both fields are dereferenced here, so they must be non-null; parsed instances default
        // them to empty strings.
        return shopName.equals(that.shopName) && shopId.equals(that.shopId);
    }

    @Override
    public int hashCode() {
        // Hashes only shopId; objects that are equal under equals share that id, so they also
        // share the hash.
        return shopId.hashCode();
    }

    @Override
    public String title() {
        return shopName;
    }
}
