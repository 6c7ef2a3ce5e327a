/*
 * A tip row that takes its title and tip lines from the order's rider field when the row is built.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagInfo;

import java.util.List;
import java.util.Objects;

/**
 * The order's tip block: its title and the tip lines under it.
 */
public class ServiceItem extends ContentItem {
    public final String header;
    public final List<OrderTagInfo> entries;

    public ServiceItem(OrderModel2 model, int index) {
        super(model, index);
        // With no rider section, both header and entries stay null.
        this.header = model.rider == null ? null : model.rider.title;
        this.entries = model.rider == null ? null : model.rider.rows;
    }

    @Override
    public boolean isSameContent(Object o) {
        if (!(o instanceof ServiceItem)) return false;
        ServiceItem item = (ServiceItem) o;
        // OrderTagInfo has no equals of its own, so entries match only when they hold the same tip
        // objects in the same order.
        return Objects.equals(header, item.header) && Objects.equals(entries, item.entries);
    }
}
