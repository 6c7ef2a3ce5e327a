/*
 * A banner row holding one tag handed in by the builder, compared through OrderTagModel2's equals,
 * so the banner redraws only when that comparison fails.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel2;

import java.util.Objects;

/**
 * The order's notice banner (its selected tag), with the tag's action button when it has one.
 */
public class TagItem extends ContentItem {
    public final OrderTagModel2 tag;

    public TagItem(OrderModel2 model, int index, OrderTagModel2 tag) {
        super(model, index);
        this.tag = tag;
    }

    @Override
    public boolean isSameContent(Object o) {
        // A null tag on both rows counts as the same.
        return o instanceof TagItem && Objects.equals(tag, ((TagItem) o).tag);
    }
}
