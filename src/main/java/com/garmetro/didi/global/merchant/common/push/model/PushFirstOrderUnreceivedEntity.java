/*
 * Field-only push payload with no logic; its fields default to null or zero.
 */
package com.garmetro.didi.global.merchant.common.push.model;

/**
 * Push: the shop's first order has not been taken yet.
 */
public class PushFirstOrderUnreceivedEntity {
    public String openTimeStr;
    public String text;
    public String shopId;
    public int osType;
}
