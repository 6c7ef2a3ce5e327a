/*
 * Empty marker interface with no methods, implemented by ShopSignUpStatus.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

public interface ShopSignUpMarker {
}
