/*
 * Plain fields; settlementList nests lists, so settlement lines come in groups of
 * OrderFeeSettlePriceEntity.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

/**
 * Who cancelled an order and why, with the settlement.
 */
public class OrderCancelEntity {
    public String title;
    public String initiator;
    public String responsible;
    public String reason;
    public List<List<OrderFeeSettlePriceEntity>> settlementList;
}
