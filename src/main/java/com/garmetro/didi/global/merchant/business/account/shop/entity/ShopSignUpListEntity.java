/*
 * Holds a sign-up list's title, subtitle, count and items, with helpers that read the first item's
 * activity text. create() sets empty defaults, and the helpers rely on items being non-null.
 * hasCount is true only for a positive count.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"MemberName"})
public class ShopSignUpListEntity {
    int count;
    String subtitle;
    List<ShopSignUpItemEntity> items;
    public String title;

    public boolean hasCount() {
        return count > 0;
    }

    public boolean hasItems() {
        // Requires a non-null items list; create() sets an empty one.
        return items.size() > 0;
    }

    public String getFirstActTypeName() {
        if (hasItems()) {
            // Assumes the first item's signUpInfo is non-null; an empty list yields "" instead.
            return items.get(0).signUpInfo.actTypeName;
        }
        return "";
    }

    public String getFirstActName() {
        if (hasItems()) {
            return items.get(0).signUpInfo.actName;
        }
        return "";
    }

    public String getFirstIntroText() {
        if (hasItems()) {
            return items.get(0).signUpInfo.introText;
        }
        return "";
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public static ShopSignUpListEntity create() {
        ShopSignUpListEntity list = new ShopSignUpListEntity();
        list.title = "";
        list.count = 0;
        list.items = new ArrayList<>();
        list.subtitle = "";
        return list;
    }
}
