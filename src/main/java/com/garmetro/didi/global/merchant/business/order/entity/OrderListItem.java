/*
 * Raw list entry that OrderItemModel.fromEntity copies field by field. There only isPrinted 1
 * counts as printed, and both tag lists become OrderTagModel2 lists.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import java.util.List;

/**
 * An order in the new or ongoing list.
 */
public class OrderListItem {
    public String orderId;
    public String uid;
    public int orderIndex;
    public int orderStatus;
    public int displayStatus;
    public int highlightType;
    public int isPrinted;
    public String displayNum;
    public List<OrderStatusEntity2> propertyTagList;
    public List<OrderStatusEntity> statusList;
    public List<OrderStatusEntity2> exceptionTagList;
}
