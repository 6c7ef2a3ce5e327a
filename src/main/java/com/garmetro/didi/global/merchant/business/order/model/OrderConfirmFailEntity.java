/*
 * Data holder for one failed order: its id, error number, message and a type.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * An order that could not be confirmed, and why.
 */
public class OrderConfirmFailEntity {
    public String orderId;
    public int errno;
    public String errmsg;
    public int type;
}
