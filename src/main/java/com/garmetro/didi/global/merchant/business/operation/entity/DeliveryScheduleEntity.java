/*
 * Combines a single delivery time window with the list of delivery ranges that go with it.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"MemberName"})
public class DeliveryScheduleEntity {
    public DeliveryTimeEntity deliveryTime;
    public List<DeliveryRangeEntity> deliveryRanges;
}
