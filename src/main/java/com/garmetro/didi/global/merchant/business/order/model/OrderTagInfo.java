/*
 * One tip as label, numeric code and detail text; with no equals of its own, it compares only by
 * identity.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * One tip of an order section.
 */
public class OrderTagInfo {
    public String label;
    public int code;
    public String detail;
}
