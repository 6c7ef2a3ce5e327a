/*
 * Renders a PromotionItem's coupons through an OrderRefundView. The NovaPage passed to the config
 * may be null. The config hands it to each Holder it creates, and the Holder passes it along with
 * the coupons on every bind.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.view.View
import com.didi.app.nova.skeleton.NovaPage
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.PromotionItem
import com.garmetro.didi.global.merchant.business.order.widget.OrderRefundView

class OrderRefundInfoItem(private val scopeContext: NovaPage? = null) : AbstractListItemConfig<ContentItem>() {
    @SuppressLint("ParameterName")
    class Holder(var scopeContext: NovaPage?) : DragViewHolder<PromotionItem>() {
        /**
         * Stays null until initView runs, and also stays null if the layout has no view with that
         * id. In either case the ?. call in setData does nothing.
         */
        var mRefundView: OrderRefundView? = null

        override fun initView(itemView: View) {
            mRefundView = itemView.findViewById(R.id.merchant_custom_refund_info)
        }

        override fun setData(model: PromotionItem) {
            mRefundView?.setItems(scopeContext, model.coupons)
        }

        override fun getLayoutId(): Int {
            return R.layout.merchant_item_order_refund_info
        }
    }

    override fun bindDataType(): Class<out ContentItem> {
        return PromotionItem::class.java
    }

    /**
     * Each holder receives the same scopeContext reference that this config holds.
     */
    override fun createItemHolder(): DragViewHolder<*> {
        return Holder(scopeContext)
    }
}
