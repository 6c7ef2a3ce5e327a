/*
 * A detail-list row for a block of dishes, carrying the remark, the dish models, two fee lines and
 * the pay tag info, all passed in by whoever builds the row. isSameContent compares every field,
 * so a change in any of them, even in one flag alone, makes the list redraw the block.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeInfo;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderPayTagInfo;

import java.util.List;
import java.util.Objects;

/**
 * A block of dishes with the amounts under them: the customer's remark over the dishes, the two
 * fee lines and how it was paid. Flagged shows the refunded dishes; enabled makes the block fold.
 */
public class DishItem extends ContentItem {
    public final String name;
    public final boolean flagged;
    public final boolean enabled;
    public final List<OrderDishModel2> dishes;
    public final OrderFeeInfo first;
    public final OrderFeeInfo second;
    public final OrderPayTagInfo discount;

    public DishItem(OrderModel2 model, int index, String name, boolean flagged, boolean enabled, List<OrderDishModel2> dishes,
                    OrderFeeInfo first, OrderFeeInfo second, OrderPayTagInfo discount) {
        super(model, index);
        this.name = name;
        this.flagged = flagged;
        this.enabled = enabled;
        this.dishes = dishes;
        this.first = first;
        this.second = second;
        this.discount = discount;
    }

    @Override
    public boolean isSameContent(Object o) {
        if (!(o instanceof DishItem)) return false;
        DishItem item = (DishItem) o;
        // Dishes and fees compare through their own list and type equals; discount compares by
        // value through OrderPayTagInfo, and null on both sides counts as equal.
        return flagged == item.flagged && enabled == item.enabled && Objects.equals(name, item.name)
                && Objects.equals(dishes, item.dishes) && Objects.equals(first, item.first)
                && Objects.equals(second, item.second) && Objects.equals(discount, item.discount);
    }
}
