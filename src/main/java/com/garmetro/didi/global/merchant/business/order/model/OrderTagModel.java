/*
 * A reason as key and display text, with a checked flag kept alongside.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * A reason a merchant can pick, by key and text, and whether it is the one picked.
 */
public class OrderTagModel {
    public String tagKey;
    public String tagText;
    public boolean checked;
}
