/*
 * A content item for a named section that can be expanded, holding its open state and the callback
 * of OrderExpandView2.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row

import android.annotation.SuppressLint

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView2

@SuppressLint("MemberName")
public class ExpandableRow(
    model: OrderModel2,
    index: Int,
    val name: String,
    var expanded: Boolean,
    val callback: OrderExpandView2.CallBack
) : ContentItem(model, index) {

    /**
     * expanded is a var, so changing it changes this result. The callback is compared with equals,
     * which means the same instance unless CallBack overrides it.
     */
    override fun isSameContent(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ExpandableRow) return false
        if (name != o.name) return false
        if (expanded != o.expanded) return false
        if (callback != o.callback) return false
        return true
    }

}
