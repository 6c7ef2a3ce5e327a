package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

/**
 * A customer's refund request: reason, the reasons to refuse it, and the dishes.
 */
public class RefundOptions {
    public String applyReason;
    public List<OrderTagModel> reason;
    public List<OrderDishesItemEntity> items;
    public String applyId;
}
