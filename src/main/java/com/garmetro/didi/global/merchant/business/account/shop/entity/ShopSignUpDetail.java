/*
 * Plain data holder for a shop sign-up's name, address, remark, contact name and contact phone.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class ShopSignUpDetail {
    public String shopName;
    public String address;
    public String remark;
    public String contactPhone;
    public String contactName;
}
