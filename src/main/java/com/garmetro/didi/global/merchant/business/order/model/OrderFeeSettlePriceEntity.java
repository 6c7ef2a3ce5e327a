/*
 * Text fields for a settlement line, plus its value, which nests OrderFeeValue and then
 * OrderFeeAmount.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * One line of an order's settlement.
 */
public class OrderFeeSettlePriceEntity {
    public String title;
    public String displayText;
    public String tips;
    public String style;
    public OrderFeeValue feeValue;
}
