/*
 * Binds a cancellation-details row. The config reports ExtraItem as its data class and creates a
 * Holder. The Holder inflates merchant_item_order_cancel_info, caches four views in initView and
 * fills them from model.extra in setData. initView has to run before setData. Until then the view
 * fields are null, and the safe calls in setData leave the row blank instead of throwing.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ExtraItem
import com.garmetro.didi.global.merchant.business.order.widget.OrderFeeView2

class OrderCancelItem : AbstractListItemConfig<ContentItem>() {

    override fun createItemHolder(): DragViewHolder<*> {
        return Holder()
    }

    override fun bindDataType(): Class<out ContentItem> {
        return ExtraItem::class.java
    }

    @SuppressLint("ParameterName")
    class Holder : DragViewHolder<ExtraItem>() {

        /**
         * All four view fields are nullable and are set only in initView. If an id lookup returns
         * null, the matching line in setData is simply skipped.
         */
        var mTvInitiatedContent: TextView? = null
        var mTvResponseContent: TextView? = null
        var mTvCancelReasonContent: TextView? = null
        var mCancelFee: OrderFeeView2? = null

        override fun getLayoutId(): Int {
            return R.layout.merchant_item_order_cancel_info
        }

        override fun initView(itemView: View) {
            mTvInitiatedContent = itemView.findViewById<TextView>(R.id.merchant_tv_cancel_initiated_content)
            mTvResponseContent = itemView.findViewById<TextView>(R.id.merchant_tv_cancel_response_content)
            mTvCancelReasonContent = itemView.findViewById<TextView>(R.id.merchant_tv_cancel_reason_content)
            mCancelFee = itemView.findViewById<OrderFeeView2>(R.id.merchant_custom_order_fee)
        }

        override fun setData(model: ExtraItem) {
            // The initiator, responsible and reason values each go unchanged into their own text
            // view. Nothing is formatted, and no view is hidden when a value is empty.
            val e = model.extra
            mTvInitiatedContent?.text = e.initiator
            mTvResponseContent?.text = e.responsible
            mTvCancelReasonContent?.text = e.reason
            // The fee view gets only e.settlementList; the first OrderFeeModel argument is always null
            // here.
            mCancelFee?.bindModel(OrderFeeView2.Companion.OrderFeeModel(null, e.settlementList))
        }

    }

}
