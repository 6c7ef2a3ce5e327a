/*
 * Data holder: an int value with unit and suffix text.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * An amount with its unit and suffix.
 */
public class OrderFeeAmount {
    public int value;
    public String unit;
    public String suffix;
}
