/*
 * A content item holding the text of an order remark.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row

import android.annotation.SuppressLint

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2

@SuppressLint("MemberName")
public class RemarkRow(
    model: OrderModel2,
    index: Int,
    val remark: String
) : ContentItem(model, index) {

    /**
     * Only the remark text is compared; the model and index play no part in the match.
     */
    override fun isSameContent(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RemarkRow) return false
        return remark == o.remark
    }
}
