/*
 * Empty marker interface shared by the check item and notice holders.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.entity;

public interface ShopOpenCheckBase {
}
