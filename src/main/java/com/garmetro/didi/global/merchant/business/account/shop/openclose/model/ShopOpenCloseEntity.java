/*
 * Mutable holder pairing a shop ID with bizStatus and suspendTime values.
 */
package com.garmetro.didi.global.merchant.business.account.shop.openclose.model;

public class ShopOpenCloseEntity {
    public int bizStatus;
    public String shopId;
    public long suspendTime;
}
