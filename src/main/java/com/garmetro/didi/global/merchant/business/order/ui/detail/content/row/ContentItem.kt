/*
 * Base of every detail-list row: it keeps the order and index, fixes the order id and payMode at
 * construction, and leaves isSameContent to each row type.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2

/**
 * One row of an order's detail list. Each row knows its order, the list (tab) it was built for,
 * and whether it shows the same content as another row, which the list's diff asks.
 */
abstract class ContentItem(
    @JvmField val model: OrderModel2,
    @JvmField val index: Int
) {
    /** The id of the order the row belongs to. */
    @JvmField
    val label: String? = model.orderId

    /** The order's status when the row was built. */
    @JvmField
    val status: Int = model.payMode

    /**
     * Read from the model on each call, unlike label, which keeps the id from construction.
     */
    val orderId: String?
        get() = model.orderId

    abstract fun isSameContent(o: Any?): Boolean
}
