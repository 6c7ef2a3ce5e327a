/*
 * Turns an OrderActionResult into a main action and an ordered list of the others. Lists compare
 * by value, so two snapshots of the same actions are equal.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The actions an order offers now: the main one (the confirm button) and the others (under more).
 */
public class OrderActionList {
    @Nullable
    public OrderActionSnapshot mainItem;
    public List<OrderActionSnapshot> items = new ArrayList<>();

    public static OrderActionList fromActions(@Nullable OrderActionResult result) {
        OrderActionList list = new OrderActionList();
        // A null result gives an empty list with no main item rather than null.
        if (result == null) {
            return list;
        }
        list.mainItem = OrderActionSnapshot.fromEntity(result.summary);
        // A null actions list leaves items empty; otherwise the items keep the result's order.
        if (result.actions != null) {
            for (OrderActionEntity action : result.actions) {
                list.items.add(OrderActionSnapshot.fromEntity(action));
            }
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderActionList that = (OrderActionList) o;
        // Compares items in order through OrderActionSnapshot's equals.
        return Objects.equals(mainItem, that.mainItem) && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mainItem, items);
    }
}
