/*
 * Builds a vertical list of tip rows from a ServiceItem's entries, inflating one row per
 * OrderTagInfo. setData replaces the current rows. Each row shows the entry's label as its title
 * and its detail as the amount, in a medium typeface. Every row holds two title views, and
 * ConditionalFuncUtils.selectByEnv decides which one stays visible.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderTagInfo
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ServiceItem

class OrderTipInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setData(serviceItem: ServiceItem?) {
        // A null item or null entries returns before removeAllViews, so the rows already shown
        // stay in place; an empty entries list clears every row.
        if (serviceItem == null || serviceItem.entries == null) {
            return
        }
        removeAllViews()
        for (tipInfoItem in serviceItem.entries!!) {
            addView(createTipItem(tipInfoItem))
        }
    }

    private fun createTipItem(tipInfoItem: OrderTagInfo): View {
        // attachToRoot is false so the row gets this layout's params but is not added yet; setData
        // adds it. With true, inflate would return the parent instead of the row.
        val view = LayoutInflater.from(context).inflate(
            R.layout.merchant_widget_order_tip_info_item, this, false)
        val tvOrderTipTitleApp = view.findViewById<TextView>(R.id.merchant_tv_order_tip_title_app)
        val tvOrderTipTitlePad = view.findViewById<TextView>(R.id.merchant_tv_order_tip_title_pad)
        val tvOrderTipAmount = view.findViewById<TextView>(R.id.merchant_tv_order_tip_amount)

        // A new Typeface is created for each row, so building many rows repeats the font lookup.
        val aspiraM = Typeface.create(ResourcesCompat.getFont(context, R.font.aspira_medium), Typeface.NORMAL)
        tvOrderTipAmount.typeface = aspiraM

        tvOrderTipAmount.text = tipInfoItem.detail
        tvOrderTipTitleApp.text = tipInfoItem.label
        tvOrderTipTitlePad.text = tipInfoItem.label
        // The first callback shows the pad title and hides the app title, and the second does the
        // reverse; whichever one selectByEnv runs decides the row's title.
        ConditionalFuncUtils.selectByEnv(null, object : FuncUtils.Func1<Unit, Void> {
            override fun apply(t: Void?): Unit {
                tvOrderTipTitleApp.visibility = GONE
                tvOrderTipTitlePad.visibility = VISIBLE
                return Unit
            }
        }, object : FuncUtils.Func1<Unit, Void> {
            override fun apply(t: Void?): Unit {
                tvOrderTipTitleApp.visibility = VISIBLE
                tvOrderTipTitlePad.visibility = GONE
                return Unit
            }
        })
        return view
    }
}
