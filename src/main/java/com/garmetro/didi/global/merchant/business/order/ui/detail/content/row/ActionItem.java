/*
 * A detail-list row carrying the customer, rider, shop contact and chat session. OrderUserItem
 * reads these fields to build the call and chat buttons, and the list's diff calls isSameContent
 * to decide whether to redraw the row.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderContact;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderRiderModel;
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo;

import java.util.Objects;

/**
 * The people of the order and how to reach them: the customer (call, chat), the rider (call) and
 * the shop's own number the calls start from.
 */
public class ActionItem extends ContentItem {
    public final OrderCustomerModel customer;
    public final OrderRiderModel rider;
    public final OrderContact shop;
    public final ImSessionInfo imInfo;

    public ActionItem(OrderModel2 model, int index, OrderCustomerModel customer, OrderRiderModel rider,
                      OrderContact shop, ImSessionInfo imInfo) {
        super(model, index);
        this.customer = customer;
        this.rider = rider;
        this.shop = shop;
        this.imInfo = imInfo;
    }

    @Override
    public boolean isSameContent(Object o) {
        if (!(o instanceof ActionItem)) return false;
        ActionItem item = (ActionItem) o;
        // Only the four people fields count, not the order or the index; each is compared with its
        // own equals, so the rider side compares by value through OrderRiderModel.
        return Objects.equals(customer, item.customer) && Objects.equals(rider, item.rider)
                && Objects.equals(shop, item.shop) && Objects.equals(imInfo, item.imInfo);
    }
}
