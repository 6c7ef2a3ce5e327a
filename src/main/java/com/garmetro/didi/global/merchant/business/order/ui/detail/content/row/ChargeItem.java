/*
 * A row holding the order's track steps, as a list handed in by the builder.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderTimeOffsetModel;

import java.util.List;
import java.util.Objects;

/**
 * The order's track: placed, accepted, ready, finished, each with its time.
 */
public class ChargeItem extends ContentItem {
    public final List<OrderTimeOffsetModel> charges;

    public ChargeItem(OrderModel2 model, int index, List<OrderTimeOffsetModel> charges) {
        super(model, index);
        this.charges = charges;
    }

    @Override
    public boolean isSameContent(Object o) {
        // List equality walks both lists in order through OrderTimeOffsetModel's equals, so only
        // the same steps in the same order match.
        return o instanceof ChargeItem && Objects.equals(charges, ((ChargeItem) o).charges);
    }
}
