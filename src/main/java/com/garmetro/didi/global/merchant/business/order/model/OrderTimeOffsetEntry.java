/*
 * One raw order-flow entry, a time offset and a time zone, which OrderTimeOffsetModel copies.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;

/**
 * A point in the order's flow with its time and time zone.
 */
public class OrderTimeOffsetEntry {
    public TimeOffsetInfoEntity timeOffset;
    public String timezone;
}
