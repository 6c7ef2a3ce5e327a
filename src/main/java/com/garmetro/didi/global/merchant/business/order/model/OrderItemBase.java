/*
 * Plain fields of a dish line: names, a note and an int quantity.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * A dish line of an order.
 */
public class OrderItemBase {
    public String productName;
    public String skuName;
    public String specName;
    public String note;
    public int quantity;
}
