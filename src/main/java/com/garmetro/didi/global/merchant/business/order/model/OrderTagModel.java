package com.garmetro.didi.global.merchant.business.order.model;

/**
 * A reason a merchant can pick, by key and text.
 */
public class OrderTagModel {
    public String tagKey;
    public String tagText;
}
