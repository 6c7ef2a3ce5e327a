/*
 * Pairs an integer code with a text label.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class ShopSignUpTag {
    public int code;
    public String label;
}
