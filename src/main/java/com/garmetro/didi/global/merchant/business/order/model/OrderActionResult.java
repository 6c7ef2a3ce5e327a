/*
 * Data holder pairing an order's action list with a single summary action.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

/**
 * The actions an order offers, and the summary action.
 */
public class OrderActionResult {
    public List<OrderActionEntity> actions;
    public OrderActionEntity summary;
}
