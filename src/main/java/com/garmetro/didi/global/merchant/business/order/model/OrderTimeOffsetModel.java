/*
 * Copies an order-flow entry into one step of the track, and compares steps by value so the track
 * row redraws only when a step changes.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;

import java.util.Objects;

/**
 * One step of the order's track (placed, accepted, ...), from its orderFlow entry.
 */
public class OrderTimeOffsetModel {
    public TimeOffsetInfoEntity timeOffset;
    /** What happened at that time. */
    public String timezone;

    public static OrderTimeOffsetModel fromEntry(OrderTimeOffsetEntry entry) {
        // The entry must not be null; both fields are shared by reference, not copied.
        OrderTimeOffsetModel model = new OrderTimeOffsetModel();
        model.timeOffset = entry.timeOffset;
        model.timezone = entry.timezone;
        return model;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderTimeOffsetModel that = (OrderTimeOffsetModel) o;
        // Equality of the offset rests on TimeOffsetInfoEntity's own equals.
        return Objects.equals(timeOffset, that.timeOffset) && Objects.equals(timezone, that.timezone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeOffset, timezone);
    }
}
