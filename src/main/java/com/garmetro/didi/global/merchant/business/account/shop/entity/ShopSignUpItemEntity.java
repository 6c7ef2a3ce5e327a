/*
 * Wraps one list item's activity sign-up info.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

public class ShopSignUpItemEntity {
    public ShopSignUpInfoEntity signUpInfo;
}
