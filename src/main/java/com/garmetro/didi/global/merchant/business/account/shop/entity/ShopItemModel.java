/*
 * A Shop subtype marked as ShopSignUpMarker that adds a contractor and an isFirst flag; it can be
 * built empty or from an existing Shop passed to Shop's constructor.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;

@SuppressLint("MemberName")
public class ShopItemModel extends Shop implements ShopSignUpMarker {

    public Contractor contractor;

    public boolean isFirst;

    public ShopItemModel() {
    }

    public ShopItemModel(Shop shop) {
        super(shop);
    }

}
