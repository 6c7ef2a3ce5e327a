/*
 * Copies a rider entity into a view model and compares riders field by field, so the detail list
 * can tell whether the rider block must be redrawn.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.Objects;

/**
 * The rider who delivers the order, from its riderInfo.
 */
public class OrderRiderModel {
    public String name;
    public String phone;
    /** Where the rider is, e.g. At the shop. */
    public String statusText;
    public String tips;
    /** 1 when the rider can be called. */
    public int onCall;

    public static OrderRiderModel fromEntity(OrderRiderInfoEntity entity) {
        // No rider entity gives null rather than an empty model.
        if (entity == null) {
            return null;
        }
        OrderRiderModel model = new OrderRiderModel();
        model.name = entity.name;
        model.phone = entity.phone;
        model.statusText = entity.statusText;
        model.tips = entity.tips;
        model.onCall = entity.onCall;
        return model;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderRiderModel that = (OrderRiderModel) o;
        // All five fields count, onCall too, so a rider who becomes callable counts as changed and
        // the row is rebound with its call button.
        return onCall == that.onCall && Objects.equals(name, that.name) && Objects.equals(phone, that.phone)
                && Objects.equals(statusText, that.statusText) && Objects.equals(tips, that.tips);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, phone, statusText, tips, onCall);
    }
}
