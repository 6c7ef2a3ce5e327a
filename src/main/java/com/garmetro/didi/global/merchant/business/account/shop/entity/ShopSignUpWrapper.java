/*
 * Wraps a ShopSignUpDetail under the content field.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class ShopSignUpWrapper {
    public ShopSignUpDetail content;
}
