/*
 * Converts a list entry into the home list's item model and keeps view state (pinned, expanded,
 * enabled) beside the server fields. copy gives a shallow duplicate for updates. Field names don't
 * follow the source names: each field's comment says which list field it holds, and fromEntity is
 * where that mapping lives.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.NonNull;

import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.business.order.entity.OrderListItem;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.util.ArrayList;
import java.util.List;

/**
 * One order of the home screen's new or ongoing list, built from the list's OrderListItem.
 */
public class OrderItemModel {
    /** highlightType of an order whose customer asks for the money back. */
    private static final int HIGHLIGHT_REFUND_REQUEST = 2;

    public String orderId;
    /** The order the list shows as selected. */
    public boolean pinned;
    /** False while the order is still unseen: it came in the list's newOrders (or serving) part. */
    public boolean expanded;
    /** False once the order's detail no longer matches this item, until the list comes again. */
    public boolean enabled = true;
    /** Already printed, so auto-print leaves it. */
    public boolean urgent;
    /** The order's status, compared with the detail's payMode. */
    public int orderType;
    /** The status as the list displays it. */
    public int quantity;
    /** The shop's running number of the order. */
    public int typeCode;
    /** The number shown for the order, e.g. #3. */
    public String note;
    public List<OrderTagModel2> tagList;
    public List<OrderStatusModel2> statusList;
    public List<OrderTagModel2> extraTags;
    /**
     * Private, and read only through isCanceled.
     */
    private int highlightType;

    public static OrderItemModel noOrderSelected() {
        OrderItemModel model = new OrderItemModel();
        // A fixed id marks the no-selection item; every other field keeps its default, with
        // enabled true.
        model.orderId = "NO_ORDER_SELECT";
        return model;
    }

    public static OrderItemModel fromEntity(@NonNull OrderListItem entity) {
        OrderItemModel model = new OrderItemModel();
        model.orderId = entity.orderId;
        model.orderType = entity.orderStatus;
        model.quantity = entity.displayStatus;
        model.typeCode = entity.orderIndex;
        model.note = entity.displayNum;
        // Only exactly 1 counts as printed: isPrinted 1 gives true, while 0 or 2 give false.
        model.urgent = entity.isPrinted == 1;
        model.highlightType = entity.highlightType;
        model.tagList = tags(entity.propertyTagList);
        model.extraTags = tags(entity.exceptionTagList);
        // An empty or null status list leaves statusList null, just as tags does for the tag
        // lists.
        if (!CollectionUtil.isEmpty(entity.statusList)) {
            model.statusList = new ArrayList<>();
            for (OrderStatusEntity status : entity.statusList) {
                model.statusList.add(OrderStatusModel2.fromEntity(status));
            }
        }
        return model;
    }

    /** Empty or missing tags give null, as OrderModel2 has them. */
    private static List<OrderTagModel2> tags(List<OrderStatusEntity2> entities) {
        // Returns null rather than an empty list, so readers must check for null.
        if (CollectionUtil.isEmpty(entities)) {
            return null;
        }
        List<OrderTagModel2> tags = new ArrayList<>();
        for (OrderStatusEntity2 entity : entities) {
            tags.add(OrderTagModel2.fromEntity(entity));
        }
        return tags;
    }

    /**
     * Shallow: the three lists are shared with the original, so changing a list through the copy
     * changes it in both. Assign a new list instead.
     */
    public OrderItemModel copy() {
        OrderItemModel copy = new OrderItemModel();
        copy.orderId = orderId;
        copy.pinned = pinned;
        copy.expanded = expanded;
        copy.enabled = enabled;
        copy.urgent = urgent;
        copy.orderType = orderType;
        copy.quantity = quantity;
        copy.typeCode = typeCode;
        copy.note = note;
        copy.tagList = tagList;
        copy.statusList = statusList;
        copy.extraTags = extraTags;
        copy.highlightType = highlightType;
        return copy;
    }

    /** The customer wants the order's money back (the refund reminder is about it). */
    public boolean isCanceled() {
        // highlightType 2 gives true; any other value, the default 0 included, gives false.
        return highlightType == HIGHLIGHT_REFUND_REQUEST;
    }

    @Override
    public String toString() {
        // For example, id 42 with expanded false and pinned true prints OrderItemModel{42 unseen
        // pinned}, while an expanded, unpinned item prints OrderItemModel{42}.
        return "OrderItemModel{" + orderId + (expanded ? "" : " unseen") + (pinned ? " pinned" : "") + '}';
    }
}
