/*
 * Holds a status title, level and enabled flag; isHighLevel is true only above one, so level 2
 * qualifies and level 1 does not.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class ShopSignUpStatus implements ShopSignUpMarker {
    public String title;
    public int level;
    public boolean enabled;

    public boolean isHighLevel() {
        return level > 1;
    }
}
