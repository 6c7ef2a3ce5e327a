/*
 * Supplies a static divider for OrderCountRow entries. createItemHolder returns a private Holder
 * that only inflates merchant_item_order_divider_2 and binds nothing.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.view.View
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.OrderCountRow

@SuppressLint("ConstantName")
class OrderDividerItem2 : AbstractListItemConfig<ContentItem>() {

    override fun createItemHolder(): DragViewHolder<*> {
        return Holder()
    }

    /**
     * Only OrderCountRow's class is reported, even though the config is generic over ContentItem.
     */
    override fun bindDataType(): Class<out ContentItem> {
        return OrderCountRow::class.java
    }

    companion object {

        /**
         * Holder is private inside the companion, so this config's createItemHolder is the only
         * place that builds it.
         */
        private class Holder : DragViewHolder<OrderCountRow>() {

            override fun getLayoutId(): Int {
                return R.layout.merchant_item_order_divider_2
            }

            override fun initView(itemView: View) {
                // nothing to do here
            }

            /**
             * The row's contents are ignored, so every OrderCountRow shows the same divider
             * layout.
             */
            override fun setData(item: OrderCountRow) {
            }

        }

    }

}
