/*
 * Holds refund reason items, each pairing an integer id with message text.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

public class OrderRefundReasonEntity {
    public List<OrderRefundReasonItemEntity> items;

    public static class OrderRefundReasonItemEntity {
        public int id;
        public String msg;
    }
}
