/*
 * Wraps a single OrderFeeAmount and nothing else.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * The value of a settlement line.
 */
public class OrderFeeValue {
    public OrderFeeAmount amount;
}
