package com.garmetro.didi.global.merchant.business.operation.entity;

/**
 * One delivery area of the shop: its radius band, fee and estimated time.
 */
public class DeliveryRangeEntity {
    public int areaIndex;
    public String areaId;
    public int avgDeliveryEta;
    public int price;
    public int minRadius;
    public int radius;
    public int areaChannel;
    public String areaDisplayName;
}
