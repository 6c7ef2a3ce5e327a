/*
 * Turns order entities whose isAvailable flag is true into rows of the
 * merchant_item_order_history_feed2 layout. It has the same config shape as the unavailable-order
 * binder: bindDataType, extraCanBindCondition backed by isBindable, and createItemHolder passing
 * the optional HighLightKeyProvider on. The holder caches its views in initView, and setData fills
 * them. Only the display number can be highlighted, and only for queries shorter than 4
 * characters. setData also writes a color into the entity's displayInfo before handing an
 * OrderListItemModel built from it to OrderStatusTipsView. Empty reason, responsible and
 * income-loss values are shown as "- -".
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.binder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils
import com.didi.global.merchant.foundation.utility.utils.StringUtils
import com.didi.global.merchant.foundation.utility.utils.TextSpanUtils
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemModel
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel2
import com.garmetro.didi.global.merchant.business.order.util.OrderTagViews
import com.garmetro.didi.global.merchant.business.order.widget.OrderStatusTipsView
import com.garmetro.didi.global.merchant.common.component.search.result.HighLightKeyProvider

@SuppressLint("ParameterName")
class OrderHistoryListBinder2(
    private val listener: HighLightKeyProvider? = null
) : AbstractListItemConfig<OrderListItemEntity>() {
    companion object

    /**
     * The Elvis fallback makes a null entity unbindable. Otherwise the result follows isAvailable,
     * which is the opposite of the other history binder's filter.
     */
    fun isBindable(entity: OrderListItemEntity?): Boolean {
        return entity?.isAvailable ?: false
    }


    override fun bindDataType(): Class<out OrderListItemEntity> {
        return OrderListItemEntity::class.java
    }


    override fun createItemHolder(): DragViewHolder<*> {
        return OrderHistorySearchHolder(listener)
    }


    /**
     * Passes the typed entity on to isBindable, so only available orders pass this config's extra
     * check.
     */
    override fun extraCanBindCondition(o1: OrderListItemEntity): Boolean {
        return isBindable(o1 as OrderListItemEntity?)
    }


    private class OrderHistorySearchHolder(private val listener: HighLightKeyProvider?) : DragViewHolder<OrderListItemEntity>() {
        override fun getLayoutId(): Int {
            return R.layout.merchant_item_order_history_feed2
        }

        /**
         * The views are found once per holder and cast to nullable types. The status tips view is
         * cast to OrderStatusTipsView rather than TextView.
         */
        override fun initView(itemView: View) {
            mOrderNo = findViewById(R.id.merchant_tv_order_history_order_no) as TextView?
            mOrderTime = findViewById(R.id.merchant_tv_order_history_order_time) as TextView?
            mOrderIncome = findViewById(R.id.merchant_tv_order_history_order_income) as TextView?
            mOrderPayTag = findViewById(R.id.merchant_tv_order_history_order_pay_tag) as TextView?
            mStatusView = findViewById(R.id.merchant_custom_status_tips_view) as OrderStatusTipsView?
            mTvStatusTag = findViewById(R.id.merchant_tv_order_history_order_status_tag) as TextView?
            mOrderAbnormal = findViewById(R.id.merchant_tv_order_history_order_abnormal) as TextView?
            mOrderResponse = findViewById(R.id.merchant_tv_order_history_order_response) as TextView?
            mOrderIncomeLoss = findViewById(R.id.merchant_tv_order_history_order_income_loss) as TextView?
            mDeliveryMethod = findViewById(R.id.merchant_tv_order_delivery_method) as TextView?
            mOrderAction = findViewById(R.id.merchant_tv_order_history_order_action) as TextView?
        }

        /**
         * Returns at once on a null entity, leaving the previous row content in place.
         */
        override fun setData(dataInfo: OrderListItemEntity?) {
            if (dataInfo == null) return
            val orderNo = dataInfo.displayNum
            val query = listener?.highLightKey2

            // 关键字少于4位时高亮订单号
            when (query?.length) {
                in 0..3 -> {
                    // Only queries of 0 to 3 characters highlight displayNum. For example, "42"
                    // has length 2 and is highlighted, and an empty query of length 0 also comes
                    // here.
                    TextSpanUtils.setHighlightText(mOrderNo, orderNo, query)
                }
                else -> {
                    // A null query (no provider or no key) and queries of 4 or more characters,
                    // such as "12345", show the number as plain text.
                    mOrderNo?.setText(orderNo)
                }
            }


            // 投递时间
            mOrderTime?.text = LocalizationUtils.DateUtils.getPartDateTime(dataInfo.createTimeOffsetInfo)

            // The income view is hidden when expectedIncomeDisplay is empty and shown again once a
            // value is present.
            if (!StringUtils.isEmpty(dataInfo.expectedIncomeDisplay)) {
                mOrderIncome?.text = dataInfo.expectedIncomeDisplay
                mOrderIncome?.visibility = View.VISIBLE
            } else {
                mOrderIncome?.visibility = View.GONE
            }

            if (dataInfo.hasPayTag()) {
                mOrderPayTag?.visibility = View.VISIBLE
                mOrderPayTag?.text = dataInfo.payTag.displayText
            } else {
                mOrderPayTag?.visibility = View.GONE
            }

            // The color is assigned on the entity before fromEntity runs, so the model built from
            // it can carry this color. The assignment stays on the entity after binding.
            dataInfo.displayInfo.colorRes = R.color.merchant_color_333333
            mStatusView?.bind(OrderListItemModel.fromEntity(dataInfo), dataInfo.isCompleted)


            // 商品名显示
            if (dataInfo.hasItemName()) {
                mTvStatusTag?.visibility = View.VISIBLE
                // The tag text and style come from the entity's first item, and only when
                // hasItemName is true. Otherwise the tag view is hidden.
                val model = OrderTagModel2.fromEntity(dataInfo.firstItem)
                mTvStatusTag?.text = model.name
                OrderTagViews.applyTagStyle(mTvStatusTag, model.style)
            } else {
                mTvStatusTag?.visibility = View.GONE
            }


            //异常原因
            if (StringUtils.isEmpty(dataInfo.reason)) {
                // Empty reason, responsible and incomeReduceDisplay values all fall back to the
                // same "- -" placeholder.
                mOrderAbnormal?.text = "- -"
            } else {
                mOrderAbnormal?.text = dataInfo.reason
            }


            //商家反馈处理
            if (StringUtils.isEmpty(dataInfo.responsible)) {
                mOrderResponse?.text = "- -"
            } else {
                mOrderResponse?.text = dataInfo.responsible
            }


            //商机状态
            if (StringUtils.isEmpty(dataInfo.incomeReduceDisplay)) {
                mOrderIncomeLoss?.text = "- -"
                // Both branches set a text color, neutral for the placeholder and the F93F3F
                // resource for a value, so a colored loss from an earlier bind does not stay on
                // the placeholder.
                mOrderIncomeLoss?.let { ViewUtils.setTextColorRes(it, R.color.merchant_color_333333) }
            } else {
                mOrderIncomeLoss?.text = dataInfo.incomeReduceDisplay
                mOrderIncomeLoss?.let { ViewUtils.setTextColorRes(it, R.color.merchant_color_F93F3F) }
            }


            // 配送方式
            mDeliveryMethod?.text = dataInfo.remark

            // 操作
            mOrderAction?.text = mItemView.context.getString(R.string.FoodB_Optimization_View_CEuq)
        }

        /**
         * These fields are set by initView and stay null until then or when the layout lacks the
         * id, so every use goes through ?. or let.
         */
        private var mOrderNo: TextView? = null
        private var mOrderTime: TextView? = null
        private var mStatusView: OrderStatusTipsView? = null
        private var mTvStatusTag: TextView? = null
        private var mOrderIncome: TextView? = null
        private var mOrderPayTag: TextView? = null


        //异常原因
        private var mOrderAbnormal: TextView? = null

        //商家反馈/处理
        private var mOrderResponse: TextView? = null

        //商机状态
        private var mOrderIncomeLoss: TextView? = null

        //配送方式
        private var mDeliveryMethod: TextView? = null

        //操作
        private var mOrderAction: TextView? = null
    }
}
