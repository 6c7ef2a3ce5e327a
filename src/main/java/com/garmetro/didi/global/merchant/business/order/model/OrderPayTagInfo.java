/*
 * Turns an order's pay tag entity into the dishes block's pay info, and compares two of them by
 * value so a redrawn row can tell whether its pay line changed.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.Objects;

/**
 * How the order is paid, as the dishes block shows it, from the order's payTag.
 */
public class OrderPayTagInfo {
    /** The label, e.g. Card. */
    public String text;
    /** What is shown beside it, e.g. Paid online. */
    public String icon;
    /** The picture's address. */
    public String color;

    public static OrderPayTagInfo fromEntity(OrderPayTagEntity entity) {
        // No pay tag gives null rather than an empty info object.
        if (entity == null) {
            return null;
        }
        OrderPayTagInfo info = new OrderPayTagInfo();
        // The entity's name, display text and icon land in text, icon and color, in that order.
        info.text = entity.name;
        info.icon = entity.displayText;
        info.color = entity.icon;
        return info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderPayTagInfo that = (OrderPayTagInfo) o;
        return Objects.equals(text, that.text) && Objects.equals(icon, that.icon) && Objects.equals(color, that.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, icon, color);
    }
}
