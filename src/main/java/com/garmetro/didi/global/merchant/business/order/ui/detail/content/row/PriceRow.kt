/*
 * A content item for an order's price section, holding subsidy info groups, settle-price groups,
 * an optional flat settle-price list and an optional note.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row

import android.annotation.SuppressLint

import com.garmetro.didi.global.merchant.business.order.model.OrderFeeSettlePriceEntity
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2
import com.garmetro.didi.global.merchant.business.order.model.OrderSubsidyInfo

@SuppressLint("MemberName")
public class PriceRow(
    model: OrderModel2,
    index: Int,
    val infoPriceList: List<List<OrderSubsidyInfo>>,
    val settlePriceList: List<List<OrderFeeSettlePriceEntity>>,
    val settlePrices: List<OrderFeeSettlePriceEntity>?,
    val note: String?
) : ContentItem(model, index) {

    /**
     * List equality compares elements in order, and nested lists element by element. The result
     * therefore depends on how OrderSubsidyInfo and OrderFeeSettlePriceEntity define equals. A
     * null settlePrices or note matches only null.
     */
    override fun isSameContent(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PriceRow) return false
        if (infoPriceList != o.infoPriceList) return false
        if (settlePriceList != o.settlePriceList) return false
        if (settlePrices != o.settlePrices) return false
        if (note != o.note) return false
        return true
    }

}
