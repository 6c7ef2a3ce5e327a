/*
 * Holds one refund as received: its id, application time, action type, refunded dishes and reason,
 * with price and settlement lines grouped in nested lists.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

/**
 * A refund applied to an order.
 */
public class OrderRefundEntity {
    public String applyId;
    public long applyRefundTs;
    public int refundActionType;
    public List<OrderDishesItemEntity> applyItems;
    public OrderAfterSaleReasonEntity applyReasonInfo;
    public List<List<OrderFeeSettlePriceEntity>> settlementList;
    public List<List<OrderSubsidyInfo>> priceList;
}
