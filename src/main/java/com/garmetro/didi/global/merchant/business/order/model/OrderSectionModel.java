/*
 * Pairs a section title with its tip rows, each an OrderTagInfo.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

/**
 * A titled section of tips on an order.
 */
public class OrderSectionModel {
    public String title;
    public List<OrderTagInfo> rows;
}
