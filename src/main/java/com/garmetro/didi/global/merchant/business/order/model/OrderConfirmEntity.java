/*
 * Holds a confirm reply: the confirmed ids, the failures and the submitted ids as text.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

/**
 * The result of confirming orders: the confirmed ids and the failures.
 */
public class OrderConfirmEntity {
    public List<String> confirmedIds;
    public List<OrderConfirmFailEntity> failIds;
    /** The ids that were sent, as their JSON text; set by ConfirmOrderTask for tracking. */
    public String submitIds;

    /** True when some order could not be confirmed. */
    public boolean hasDetails() {
        // A null and an empty failure list both give false.
        return failIds != null && !failIds.isEmpty();
    }
}
