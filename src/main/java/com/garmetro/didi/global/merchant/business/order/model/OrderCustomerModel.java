package com.garmetro.didi.global.merchant.business.order.model;

/**
 * The customer of an order as the order detail shows it.
 */
public class OrderCustomerModel {
    public String address;
    public String privacyPrompt;
    public String name;
    public String phone;
    public String privacyPhone;
    public String privacyPhoneTip;
    public int callType;
}
