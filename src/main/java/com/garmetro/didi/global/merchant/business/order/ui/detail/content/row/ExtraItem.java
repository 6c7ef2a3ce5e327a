/*
 * A cancel row holding the order's cancel entity, taken from model.chat.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;

/**
 * Why and by whom the order was cancelled, with the money it leaves.
 */
public class ExtraItem extends ContentItem {
    public final OrderCancelEntity extra;

    public ExtraItem(OrderModel2 model, int index) {
        super(model, index);
        this.extra = model.chat;
    }

    @Override
    public boolean isSameContent(Object o) {
        // Compares by reference: two rows match only if they hold the very same cancel object, so
        // a new but equal object still counts as changed.
        return o instanceof ExtraItem && extra == ((ExtraItem) o).extra;
    }
}
