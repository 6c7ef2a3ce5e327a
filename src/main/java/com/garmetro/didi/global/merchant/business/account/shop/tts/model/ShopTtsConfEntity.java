/*
 * Seven int fields and no logic; whoever reads them decides what each value means.
 */
package com.garmetro.didi.global.merchant.business.account.shop.tts.model;

/**
 * The shop's voice prompt settings, one switch a kind of prompt.
 */
public class ShopTtsConfEntity {
    public int newOrder;
    public int bizTime;
    public int urgeOrder;
    public int orderCancel;
    public int deviceError;
    public int other;
    public int deliverETA;
}
