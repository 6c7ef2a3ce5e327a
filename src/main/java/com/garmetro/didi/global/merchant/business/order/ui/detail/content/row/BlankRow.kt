/*
 * A content item with no data of its own; two instances count as the same content when their
 * inherited labels are equal.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row

import android.annotation.SuppressLint

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2

@SuppressLint("MemberName")
public class BlankRow(
    model: OrderModel2,
    index: Int
) : ContentItem(model, index) {

    override fun isSameContent(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BlankRow) return false
        return label == o.label
    }

}
