/*
 * An amount-block row carrying the main fee line and the fee lines it folds open to, compared on
 * both.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderFeeInfo;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;

import java.util.List;
import java.util.Objects;

/**
 * The order's amount block: the main amount, folding open to its fee lines.
 */
public class ProductItem extends ContentItem {
    public final OrderFeeInfo primary;
    public final List<OrderFeeInfo> items;

    public ProductItem(OrderModel2 model, int index, OrderFeeInfo primary, List<OrderFeeInfo> items) {
        super(model, index);
        this.primary = primary;
        this.items = items;
    }

    @Override
    public boolean isSameContent(Object o) {
        if (!(o instanceof ProductItem)) return false;
        ProductItem item = (ProductItem) o;
        // Compares with OrderFeeInfo's equals, and the list element by element in order; null on
        // both sides counts as equal.
        return Objects.equals(primary, item.primary) && Objects.equals(items, item.items);
    }
}
