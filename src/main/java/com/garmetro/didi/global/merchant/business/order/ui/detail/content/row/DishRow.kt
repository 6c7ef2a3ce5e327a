/*
 * A content item for one dish of an order, holding the dish data and whether the dish is selected.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row

import android.annotation.SuppressLint

import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2

@SuppressLint("MemberName")
public open class DishRow(
    model: OrderModel2,
    index: Int,
    val menuData: OrderDishModel2,
    val selected: Boolean
) : ContentItem(model, index) {


    /**
     * Since the check uses is, a subclass instance can match. The model and index are not
     * compared, so two dishes from different rows match if their dish data and selection are
     * equal.
     */
    override fun isSameContent(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DishRow) return false
        if (menuData != o.menuData) return false
        if (selected != o.selected) return false
        return true
    }
}
