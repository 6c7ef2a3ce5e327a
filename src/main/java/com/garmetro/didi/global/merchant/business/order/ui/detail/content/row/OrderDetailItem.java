/*
 * Flattens the order's delivery entity into the fields the delivery block shows, once, when the
 * row is built.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDeliveryEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel2;

import java.util.Objects;

/**
 * The order's delivery block: how it is delivered, its tag and remark, the expected time and the
 * time it was finished.
 */
public class OrderDetailItem extends ContentItem {
    public final String text;
    public final OrderTagModel2 orderTag;
    public final String subtitle;
    public final String note;
    public final TimeOffsetInfoEntity timeOffset;
    public final String detailText;
    public final TimeOffsetInfoEntity offsetInfo;

    public OrderDetailItem(OrderModel2 model, int index) {
        super(model, index);
        // The order must have delivery info; a null delivery fails on the next line.
        OrderDeliveryEntity delivery = model.delivery;
        text = delivery.label;
        // Without an extra entity the row has no tag.
        orderTag = delivery.extra == null ? null : OrderTagModel2.fromEntity(delivery.extra);
        subtitle = delivery.description;
        note = delivery.timeText;
        timeOffset = delivery.startTimeOffset;
        detailText = delivery.tip;
        offsetInfo = delivery.endTimeOffset;
    }

    @Override
    public boolean isSameContent(Object o) {
        // Compares the two orders' delivery entities through OrderDeliveryEntity's equals, not the
        // copied fields.
        return o instanceof OrderDetailItem && Objects.equals(model.delivery, ((OrderDetailItem) o).model.delivery);
    }
}
