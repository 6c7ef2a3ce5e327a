/*
 * A refund row holding the order's refund list, read from model.dishOptions.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity;

import java.util.List;

/**
 * The order's refunds, each with its dishes, reason and amounts.
 */
public class PromotionItem extends ContentItem {
    public final List<OrderRefundEntity> coupons;

    public PromotionItem(OrderModel2 model, int index) {
        super(model, index);
        this.coupons = model.dishOptions;
    }

    @Override
    public boolean isSameContent(Object o) {
        // Compares by reference: the rows match only when they share the very same list object,
        // not merely an equal one.
        return o instanceof PromotionItem && coupons == ((PromotionItem) o).coupons;
    }
}
