/*
 * Three plain text fields, read by OrderContact.fromEntity.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * A contact on an order: name, phone and address.
 */
public class OrderContactDraft {
    public String name;
    public String phone;
    public String address;
}
