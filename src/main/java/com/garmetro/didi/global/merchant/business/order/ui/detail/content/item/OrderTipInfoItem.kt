/*
 * Renders a ServiceItem as a tip section. The Holder writes the item's header into two text views
 * and hands the whole item to an OrderTipInfoView. It then sets the two headers to opposite
 * visibilities through the lambdas given to ConditionalFuncUtils.selectByEnv. The first lambda
 * shows the pad header and hides the app one; the second does the reverse.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ServiceItem
import com.garmetro.didi.global.merchant.business.order.widget.OrderTipInfoView

class OrderTipInfoItem : AbstractListItemConfig<ContentItem>() {
    @SuppressLint("ParameterName")
    class Holder : DragViewHolder<ServiceItem>() {
        /**
         * All three views are nullable and stay null before initView runs or when an id is absent
         * from the layout. Every use goes through ?., so a missing view is skipped rather than
         * throwing.
         */
        var mTvTipRemindPad: TextView? = null
        var mTvTipRemindApp: TextView? = null
        var mTipInfoView: OrderTipInfoView? = null

        override fun initView(itemView: View) {
            mTvTipRemindPad = itemView.findViewById(R.id.merchant_tv_order_tip_remind_pad)
            mTvTipRemindApp = itemView.findViewById(R.id.merchant_tv_order_tip_remind_app)
            mTipInfoView = itemView.findViewById(R.id.merchant_custom_tip_info)
        }

        override fun setData(model: ServiceItem) {
            // Both headers receive the same text before visibility is chosen, so whichever one
            // ends up visible already shows the current header.
            mTvTipRemindApp?.text = model.header
            mTvTipRemindPad?.text = model.header
            mTipInfoView?.setData(model)
            ConditionalFuncUtils.selectByEnv(null, {
                mTvTipRemindPad?.visibility = View.VISIBLE
                mTvTipRemindApp?.visibility = View.GONE
            }, {
                mTvTipRemindPad?.visibility = View.GONE
                mTvTipRemindApp?.visibility = View.VISIBLE
            })
        }

        override fun getLayoutId(): Int {
            return R.layout.merchant_item_order_tip_info
        }
    }

    override fun bindDataType(): Class<out ContentItem> {
        return ServiceItem::class.java
    }

    override fun createItemHolder(): DragViewHolder<*> {
        return Holder()
    }
}
