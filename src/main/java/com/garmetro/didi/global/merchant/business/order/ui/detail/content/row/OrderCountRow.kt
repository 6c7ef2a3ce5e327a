/*
 * A content item that shows a single count value.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row

import android.annotation.SuppressLint

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2

@SuppressLint("MemberName")
public class OrderCountRow(
    model: OrderModel2,
    index: Int,
    private val count: Int
) : ContentItem(model, index) {

    /**
     * Only count is compared, so rows built with 3 and 3 match even if their models differ.
     */
    override fun isSameContent(o: Any?): Boolean {
        if (this === o) return true
        if (o !is OrderCountRow) return false
        return count == o.count
    }
}
