package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

/**
 * The result of confirming orders: the confirmed ids and the failures.
 */
public class OrderConfirmEntity {
    public List<String> confirmedIds;
    public List<OrderConfirmFailEntity> failIds;
}
