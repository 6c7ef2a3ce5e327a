/*
 * Builds a vertical list of refund records, inflating one row per OrderRefundEntity whenever
 * setItems is called. Each row shows the after-sale reason, the refunded dishes only when
 * refundActionType is 1, and the fee breakdown built from the price and settlement lists. When
 * more than one record is passed, each row gets a 1-based index tag and title, and every row
 * except the last gets a divider. setItems stores the page in curContext before building rows,
 * because createItemView hands it to each reason view.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.app.nova.skeleton.NovaPage
import com.didi.app.nova.support.util.ViewUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2
import com.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity
import com.garmetro.didi.global.merchant.business.order.util.OrderTagViews

/**
 * 订单退单
 */
class OrderRefundView : LinearLayout {
    /**
     * Page passed to every reason view; it is overwritten on each setItems call and must be set
     * before rows are created.
     */
    var curContext: NovaPage? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }

    fun setItems(context: NovaPage?, data: List<OrderRefundEntity>?) {
        curContext = context
        // Clears rows from any earlier call so repeated calls replace the list rather than append
        // to it; a null list leaves the view empty.
        removeAllViews()
        if (data != null) {
            for (item in data) {
                // The whole list goes with each item so the row can work out its own position and
                // the total count.
                addView(createItemView(item, data))
            }
        }
    }

    /**
     * 创建订单商品item view
     */
    private fun createItemView(
        model: OrderRefundEntity,
        data: List<OrderRefundEntity>
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false so the row takes this layout's params but is only added later by
        // setItems.
        val rootView = layoutInflater.inflate(
            R.layout.merchant_item_order_refund_info_item, this,
            false
        )

        // 初始化各项数据
        var reasonView: OrderAfterSaleReasonView = rootView.findViewById(R.id.merchant_custom_after_sale_reason)
        var menuView: OrderMenuView2 = rootView.findViewById(R.id.merchant_custom_order_menu)
        var feeView: OrderFeeView2 = rootView.findViewById(R.id.merchant_custom_order_fee)
        var clIndexContainer: ConstraintLayout = rootView.findViewById(R.id.merchant_cl_refund_index)
        var tvOrderIndex: TextView = rootView.findViewById(R.id.merchant_tv_order_refund_index)
        var tvOrderStatus: TextView = rootView.findViewById(R.id.merchant_tv_order_refund_title)
        var includeDivider: View = rootView.findViewById(R.id.merchant_include_view_divider_multi)
        var tvMenuTitle: TextView = rootView.findViewById(R.id.merchant_tv_menu_title)
        var includeDivider1: View = rootView.findViewById(R.id.merchant_include_view_divider1)

        // 售后原因view
        reasonView.bindData(curContext, model.applyReasonInfo, model.refundActionType == 1)
        //售后商品
        if (model.refundActionType == 1) {
            // Action type 1 is the only case that lists dishes; the menu title and its divider
            // share the menu's visibility.
            ViewUtils.setVisible(menuView)
            ViewUtils.setVisible(tvMenuTitle)
            ViewUtils.setVisible(includeDivider1)
            // Each apply item is converted to OrderDishModel2; a null applyItems passes null on to
            // setDishes.
            menuView.setDishes(model.applyItems?.map { OrderDishModel2.fromItemEntity(it) })
        } else {
            ViewUtils.setGone(menuView)
            ViewUtils.setGone(tvMenuTitle)
            ViewUtils.setGone(includeDivider1)
        }
        //退款详情
        feeView.bindModel(
            OrderFeeView2.Companion.OrderFeeModel(model.priceList, model.settlementList)
        )

        //partial refund标签
        val refundSize = data.size
        // indexOf matches by equals and returns the first match, so an entry equal to an earlier
        // one shows that earlier index; with three distinct records the second row gets index 1
        // and label "2".
        val refundIndex = data.indexOf(model)
        var refundIndexString =
            (refundIndex + 1).toString()
        // The index tag and title appear only for two or more records; a single refund shows
        // neither tag nor divider.
        if (refundSize > 1) {
            clIndexContainer.visibility = View.VISIBLE
            tvOrderIndex.text = refundIndexString
            OrderTagViews.applyTagStyle(tvOrderIndex, 2)
            tvOrderStatus.text = context.getString(R.string.FoodB_Optimization_Order_Refund_DCte)
            // The last row hides its divider so nothing trails below the list; with 3 records rows
            // 1 and 2 show a divider and row 3 does not.
            if (data.indexOf(model) == data.size - 1) {
                includeDivider.visibility = View.GONE
            } else {
                includeDivider.visibility = View.VISIBLE
            }
        } else {
            clIndexContainer.visibility = View.GONE
            includeDivider.visibility = View.GONE
        }
        return rootView
    }
}
