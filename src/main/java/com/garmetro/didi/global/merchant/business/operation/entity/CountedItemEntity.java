/*
 * Pairs an order price with an adjust price, each kept as an int together with its display string.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class CountedItemEntity {
    public int orderPrice;
    public String orderPriceDisplay;
    public int adjustPrice;

    public String adjustPriceDisplay;
}
