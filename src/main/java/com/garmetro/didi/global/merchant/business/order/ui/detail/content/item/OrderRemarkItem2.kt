/*
 * Renders a RemarkRow by passing its remark text to a NewOrderRemarkView. bindDataType maps
 * RemarkRow to this config, and createItemHolder returns a private Holder that inflates
 * merchant_item_order_remark_2.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.view.View
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.RemarkRow
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderRemarkView

@SuppressLint("ConstantName")
class OrderRemarkItem2 : AbstractListItemConfig<ContentItem>() {
    companion object {
        private class Holder : DragViewHolder<RemarkRow>() {
            @SuppressLint("MemberName")
            private lateinit var norvRemark: NewOrderRemarkView

            /**
             * Uses the holder's own findViewById rather than itemView.findViewById. Because
             * norvRemark is lateinit, it must be assigned here before setData is called.
             */
            override fun initView(itemView: View) {
                norvRemark = findViewById(R.id.merchant_custom_norv_remark)
            }

            override fun setData(item: RemarkRow) {
                norvRemark.setText(item.remark)
            }

            override fun getLayoutId(): Int {
                return R.layout.merchant_item_order_remark_2
            }
        }
    }

    override fun bindDataType(): Class<out ContentItem> {
        return RemarkRow::class.java
    }

    override fun createItemHolder(): DragViewHolder<*> {
        return Companion.Holder()
    }
}
