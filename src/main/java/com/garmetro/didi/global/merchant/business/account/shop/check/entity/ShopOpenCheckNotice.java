/*
 * Plain holder for a notice's title and content, tagged with the marker interface.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class ShopOpenCheckNotice implements ShopOpenCheckBase {
    public String content;
    public String title;

}
