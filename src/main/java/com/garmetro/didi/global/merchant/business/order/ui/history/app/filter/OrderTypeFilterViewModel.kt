/*
 * Builds the two order-type options for a drop-down filter and keeps the picked one marked.
 * initView creates an all option with type 0 and an after-sale option with type 1, then passes
 * them to setItems. bindData marks whatever item it receives through setSelectedItem.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.filter

import android.content.Context
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.DropDownMenu
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.BaseListFilterViewModel
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.ListFilterItem

/**
 * 订单类型筛选
 */
class OrderTypeFilterViewModel(context: Context?, view: DropDownMenu?) :
    BaseListFilterViewModel(context, view) {
    /**
     * The adds fix the menu order: all first, then after-sale.
     */
    fun initView() {
        val items = ArrayList<ListFilterItem>()
        items.add(createAllItem())
        items.add(createAfterSaleItem())
        setItems(items)
    }

    /**
     * This is public, unlike the after-sale creator, so code outside the class can build the all
     * option.
     */
    fun createAllItem(): ListFilterItem {
        val item = ListFilterItem()
        item.label = context.getString(R.string.merchant_order_history_order_type_all)
        item.type = 0
        // Starts unselected, while the after-sale option starts selected.
        item.isSelected = false
        return item
    }

    private fun createAfterSaleItem(): ListFilterItem {
        val item = ListFilterItem()
        item.label =
            context.getString(R.string.merchant_order_history_order_type_after_sale)
        item.type = 1
        item.isSelected = true
        return item
    }

    /** The option shown selected is the one last picked. */
    override fun bindData(data: ListFilterItem?) {
        setSelectedItem(data)
    }
}
