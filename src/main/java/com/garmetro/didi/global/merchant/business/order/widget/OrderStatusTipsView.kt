/*
 * Header for an order row: an accept or reject status dot, an OrderStatusView and a tip icon that
 * pops up the order's subtitle. The constructor inflates and wires the views, keeping the tip
 * hidden until bind runs. bind stores the subtitle in tipText, passes the model to the status
 * view, picks a green or red dot from isAccepted and shows the tip icon only for a non-empty
 * subtitle. Clicking the tip opens a popup whose last argument is chosen by
 * ConditionalFuncUtils.selectByEnv.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.IconTextView
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemModel
import com.garmetro.didi.global.merchant.business.order.util.PopUtils

class OrderStatusTipsView : ConstraintLayout, View.OnClickListener {

    /**
     * 接单 / 拒绝
     */
    private var statusIcon: ImageView? = null
    private var statusView: OrderStatusView? = null

    /**
     * 提示信息
     */
    private var nameTipView: IconTextView? = null
    /**
     * Subtitle cached by bind and read by onClick.
     */
    private var tipText: String? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * 刷新数据
     */
    fun bind(model: OrderListItemModel?, isAccepted: Boolean) {
        // A null model leaves earlier content, including tipText, unchanged.
        if (model == null) return
        tipText = model.subtitle
        statusView?.setData(model)
        updateStatusIcon(isAccepted)
        setNameTipVisible(!TextUtils.isEmpty(tipText))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.merchant_custom_itv_name_tip -> {
                // Ignores clicks when there is no tip text to show.
                if (TextUtils.isEmpty(tipText)) return
                // selectByEnv runs one of the two lambdas; they differ only in passing 0 or 2 to
                // showPopup, and each returns null as its result.
                ConditionalFuncUtils.selectByEnv(null, {
                    PopUtils.showPopup(nameTipView, tipText, 0)
                    null
                }, {
                    PopUtils.showPopup(nameTipView, tipText, 2)
                    null
                })
            }
        }
    }

    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.merchant_widget_order_status_tips_view, this)
        statusIcon = findViewById<ImageView>(R.id.merchant_iv_order_icon_status)
        statusView = findViewById<OrderStatusView>(R.id.merchant_custom_osv_order_status)
        nameTipView =
            findViewById<IconTextView>(R.id.merchant_custom_itv_name_tip)
        // This view handles its child's clicks itself, so onClick dispatches by view id.
        nameTipView?.setOnClickListener(this)
        // The tip stays hidden until bind finds a non-empty subtitle.
        setNameTipVisible(false)
    }

    private fun setNameTipVisible(visible: Boolean) {
        nameTipView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateStatusIcon(isAccepted: Boolean) {
        // Made visible on every bind, whatever the layout's initial visibility.
        statusIcon?.visibility = View.VISIBLE
        if (isAccepted) {
            statusIcon?.setImageResource(R.drawable.merchant_bg_shop_circle_green)
        } else {
            statusIcon?.setImageResource(R.drawable.merchant_bg_shop_circle_red)
        }

    }
}
