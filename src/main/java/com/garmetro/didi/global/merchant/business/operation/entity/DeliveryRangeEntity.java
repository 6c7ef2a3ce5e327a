/*
 * Data holder for a delivery area with one derived check, isAllDay, which is true only when
 * areaChannel is 2. For example, channel 1 gives false.
 */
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

    /**
     * A channel-2 area is served all day by the platform: the shop neither edits it nor adds
     * ranges beyond it.
     */
    public boolean isAllDay() {
        return areaChannel == 2;
    }
}
