/*
 * Data holder for one after-sale request: the order and request ids, the reason, the items asked
 * about and the receiver. expectedRefundTotal is an OrderFeeEntity that OrderFeeInfo.fromEntity
 * can turn into a fee line, and shopInfo is the draft OrderContact.fromEntity reads.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import com.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderContactDraft;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity;

import java.util.List;

/**
 * An after-sale request on an order.
 */
public class OrderAfterSaleEntity2 {
    public String orderId;
    public OrderFeeEntity expectedRefundTotal;
    public String applyId;
    public OrderAfterSaleReasonEntity applyReasonInfo;
    public List<OrderDishesItemEntity> applyItems;
    public OrderCustomerInfoEntity receiverInfo;
    public OrderContactDraft shopInfo;
}
