/*
 * Builds the order-status options for a drop-down filter and keeps the picked one marked. initView
 * creates three options with type codes 0, 1 and 2 and passes them to setItems. bindData then
 * marks the chosen item through setSelectedItem.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.filter

import android.content.Context
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.DropDownMenu
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.BaseListFilterViewModel
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.ListFilterItem

/**
 * 订单状态筛选
 */
class OrderStatusFilterViewModel(context: Context?, view: DropDownMenu?) :
    BaseListFilterViewModel(context, view) {
    /**
     * The order of the adds fixes the menu order: all, completed, canceled.
     */
    fun initView() {
        val items = ArrayList<ListFilterItem>()
        items.add(createAllItem())
        items.add(createCompletedItem())
        items.add(createCanceledItem())
        setItems(items)
    }

    fun createAllItem(): ListFilterItem {
        val item = ListFilterItem()
        item.label = context.getString(R.string.merchant_order_history_order_status_all)
        // type is the code each option carries: 0 for all, 1 for completed and 2 for canceled.
        item.type = 0
        item.isSelected = false
        return item
    }

    private fun createCompletedItem(): ListFilterItem {
        val item = ListFilterItem()
        item.label = context.getString(R.string.merchant_common_completed)
        item.type = 1
        // Completed and canceled both start with isSelected true, while the all option starts
        // false.
        item.isSelected = true
        return item
    }

    private fun createCanceledItem(): ListFilterItem {
        val item = ListFilterItem()
        item.label = context.getString(R.string.merchant_common_canceled)
        item.type = 2
        item.isSelected = true
        return item
    }

    /** The option shown selected is the one last picked. */
    override fun bindData(data: ListFilterItem?) {
        setSelectedItem(data)
    }
}
