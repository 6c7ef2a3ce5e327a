/*
 * Renders a DishRow as a single dish inside an OrderMenuView2, with a divider shown only for
 * selected rows, and attaches an OrderMenuItemDecorator to rows of this type. Both this config and
 * its Holder are open, so subclasses can override holder creation, binding or decoration.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.view.View
import com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.decorator.OrderMenuItemDecorator
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.DishRow
import com.garmetro.didi.global.merchant.business.order.widget.OrderMenuView2

@SuppressLint("ConstantName")
open class OrderMenuItem2 : AbstractListItemConfig<ContentItem>() {
    companion object {
        open class Holder : DragViewHolder<DishRow>() {

            private lateinit var mOmvMenu: OrderMenuView2
            private lateinit var mViewDivider: View

            override fun initView(itemView: View) {
                mOmvMenu = itemView.findViewById(R.id.merchant_custom_omv_menu)
                mViewDivider = findViewById(R.id.merchant_include_view_divider)
            }

            /**
             * setDishes receives a one-element list built from menuData. The divider visibility is
             * set on every bind because recycled holders must not keep a previous row's state.
             */
            override fun setData(item: DishRow) {
                mOmvMenu.setDishes(listOf(item.menuData))
                mViewDivider.visibility = if (item.selected) View.VISIBLE else View.GONE
            }

            override fun getLayoutId(): Int {
                return R.layout.merchant_item_order_menu_2
            }
        }
    }

    override fun bindDataType(): Class<out ContentItem> {
        return DishRow::class.java
    }

    override fun createItemHolder(): DragViewHolder<*> {
        return Companion.Holder()
    }

    /**
     * A new decorator instance is created on each call.
     */
    override fun bindItemDecorator(): ItemDecorator {
        return OrderMenuItemDecorator()
    }
}
