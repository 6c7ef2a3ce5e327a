/*
 * Registers a list row type that renders a PriceRow: bindDataType ties this config to PriceRow,
 * and createItemHolder supplies a Holder that inflates merchant_item_order_fee_2. The Holder looks
 * up its views once in initView. Each setData call then fills the main fee view from infoPriceList
 * and settlePriceList. It shows an estimate section only when settlePrices is non-empty, and a tip
 * line only when note has text.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.didi.sdk.util.collection.CollectionUtil
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.PriceRow
import com.garmetro.didi.global.merchant.business.order.widget.OrderFeeView2

@SuppressLint("ConstantName", "MemberName")
class OrderFeeItem2 : AbstractListItemConfig<ContentItem>() {
    companion object {
        /**
         * Private to the companion, so instances come only from createItemHolder. The lateinit
         * view fields must be assigned by initView before setData runs, or reading them throws
         * UninitializedPropertyAccessException.
         */
        private class Holder : DragViewHolder<PriceRow>() {

            private lateinit var ofvFee: OrderFeeView2
            private lateinit var ofvEstimate: OrderFeeView2
            private lateinit var llEstimateContainer: LinearLayout
            private lateinit var llTipContainer: LinearLayout
            private lateinit var tvTip: TextView

            override fun initView(itemView: View) {
                ofvFee = itemView.findViewById(R.id.merchant_custom_ofv_fee)
                ofvEstimate = itemView.findViewById(R.id.merchant_custom_ofv_estimate)
                llEstimateContainer = itemView.findViewById(R.id.merchant_ll_estimate_container)
                llTipContainer = itemView.findViewById(R.id.merchant_ll_tip_container)
                tvTip = itemView.findViewById(R.id.merchant_tv_tip)
            }

            /**
             * Visibility is set in both branches of each check because holders are reused: a row
             * with no estimate or no note must hide a section that an earlier row may have made
             * visible.
             */
            override fun setData(item: PriceRow) {
                ofvFee.bindModel(OrderFeeView2.Companion.OrderFeeModel(item.infoPriceList, item.settlePriceList))
                if (CollectionUtil.isEmpty(item.settlePrices)) {
                    llEstimateContainer.visibility = View.GONE
                } else {
                    llEstimateContainer.visibility = View.VISIBLE
                    // The !! is backed by the isEmpty check above. The single settlePrices value
                    // is wrapped in a one-element list and passed as the model's second argument,
                    // with null as the first.
                    val model = listOf(item.settlePrices!!)
                    ofvEstimate.bindModel(OrderFeeView2.Companion.OrderFeeModel(null, model))
                }
                if (TextUtils.isEmpty(item.note)) {
                    llTipContainer.visibility = View.GONE
                } else {
                    llTipContainer.visibility = View.VISIBLE
                    tvTip.text = item.note
                }
            }

            override fun getLayoutId(): Int {
                return R.layout.merchant_item_order_fee_2
            }

        }
    }

    override fun bindDataType(): Class<out ContentItem> {
        return PriceRow::class.java
    }

    override fun createItemHolder(): DragViewHolder<*> {
        return Companion.Holder()
    }
}
