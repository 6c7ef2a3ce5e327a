/*
 * Picks the available orders with a non-negative orderIndex and fills the shared order-search
 * layout for them. Compared with the other list binder, it adds a tip-style status view and an
 * item-name tag. isRefundOrder gates extraCanBindCondition, and createItemHolder builds a holder
 * whose initView caches views by id and whose setData copies entity fields into them. The order-id
 * line depends on the key read from the provider at bind time: keys of up to four characters give
 * plain text, and longer keys are highlighted. View fields are nullable, and writes skip a view
 * that is missing.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.binder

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
import com.garmetro.didi.global.merchant.business.order.widget.OrderNumberView
import com.garmetro.didi.global.merchant.business.order.widget.OrderStatusTipsView
import com.garmetro.didi.global.merchant.common.component.search.result.HighLightKeyProvider

/**
 * Takes entities with orderIndex >= 0 that are available, which is the complement of
 * OrderHistoryListBinder's rule among non-negative orderIndex. Both use the same item layout but
 * bind different views.
 */
@SuppressLint("ParameterName")
class OrderHistoryListBinder2(
    private val mListener: HighLightKeyProvider? = null,
) : AbstractListItemConfig<OrderListItemEntity>() {

    /**
     * Delegates wholly to isRefundOrder, so only that method decides which rows this binder takes.
     */
    override fun extraCanBindCondition(data: OrderListItemEntity): Boolean {
        return isRefundOrder(data as OrderListItemEntity)
    }

    /**
     * Holders share this binder's provider; with a null provider the order-id line stays hidden.
     */
    override fun createItemHolder(): DragViewHolder<*> {
        return OrderSearchItemHolder(mListener)
    }

    override fun bindDataType(): Class<out OrderListItemEntity> {
        return OrderListItemEntity::class.java
    }

    /**
     * A null entity never matches. Negative orderIndex entities go to OrderSearchHeadBinder
     * instead.
     */
    fun isRefundOrder(entity: OrderListItemEntity?): Boolean {
        // For example, orderIndex 3 with isAvailable() true matches here, while the same entity
        // with isAvailable() false goes to OrderHistoryListBinder.
        return entity != null && entity.orderIndex >= 0 && entity.isAvailable()
    }

    @SuppressLint("ParameterName")
    class OrderSearchItemHolder(private val mListener: HighLightKeyProvider?) :
        DragViewHolder<OrderListItemEntity>() {

        private var mNumberView: OrderNumberView? = null
        /**
         * This uses OrderStatusTipsView under its own id, not the OrderStatusView that the other
         * binder finds in the same layout.
         */
        private var mStatusView: OrderStatusTipsView? = null
        private var mTvPay: TextView? = null
        private var mTvDeliveryType: TextView? = null
        private var mTvInfo: TextView? = null
        private var mTvInCome: TextView? = null
        private var mTvDate: TextView? = null
        private var mTvOrderId: TextView? = null
        /**
         * This tag view is filled from the entity's first item whenever hasItemName() is true.
         */
        private var mTvStatusTag: TextView? = null

        override fun initView(itemView: View) {
            mNumberView = findViewById(R.id.merchant_custom_onv_order_number) as OrderNumberView?
            mStatusView = findViewById(R.id.merchant_custom_osv_order_tips_status) as OrderStatusTipsView?
            mTvPay = findViewById(R.id.merchant_tv_pay_label) as TextView?
            mTvDeliveryType = findViewById(R.id.merchant_tv_delivery_type) as TextView?
            mTvInfo = findViewById(R.id.merchant_tv_order_abnormal_info) as TextView?
            mTvInCome = findViewById(R.id.merchant_tv_price_value) as TextView?
            mTvDate = findViewById(R.id.merchant_tv_time_value) as TextView?
            mTvOrderId = findViewById(R.id.merchant_tv_order_id) as TextView?
            mTvStatusTag = findViewById(R.id.merchant_tv_order_refund) as TextView?
        }

        override fun setData(data: OrderListItemEntity?) {
            if (data == null) {
                return
            }

            if (mNumberView != null) {
                // Shows displayNum rather than orderIndex, and sets the color only when the view
                // exists.
                mNumberView!!.setText(data.displayNum)
                ViewUtils.setTextColorRes(
                    mNumberView!!,
                    R.color.merchant_color_333333
                )
            }
            // This is written onto the entity before fromEntity runs, so the model built below
            // sees the color stored in displayInfo.
            data.displayInfo.colorRes = R.color.merchant_color_333333
            if (mStatusView != null) {
                val model = OrderListItemModel.fromEntity(data)
                // The tips view also receives isCompleted() as a separate flag alongside the
                // model.
                mStatusView!!.bind(model, data.isCompleted())
            }
            // Tag text and style come from the first item's OrderTagModel2; the tag is shown only
            // for entities that have an item name.
            if (data.hasItemName()) {
                mTvStatusTag?.visibility = View.VISIBLE
                val item = data.getFirstItem()
                val model = OrderTagModel2.fromEntity(item)
                mTvStatusTag?.text = model.name
                OrderTagViews.applyTagStyle(mTvStatusTag, model.style)
            } else {
                mTvStatusTag?.visibility = View.GONE
            }
            if (data.hasPayTag()) {
                if (mTvPay != null) {
                    mTvPay!!.visibility = View.VISIBLE
                }
                if (mTvPay != null) {
                    mTvPay!!.text = data.payTag.displayText
                }
            } else {
                if (mTvPay != null) {
                    mTvPay!!.visibility = View.GONE
                }
            }
            // Requires both special mode and a non-empty remark, so an empty remark hides the view
            // instead of showing blank text.
            if (data.isSpecialMode() && !StringUtils.isEmpty(data.getRemark())) {
                if (mTvDeliveryType != null) {
                    mTvDeliveryType!!.visibility = View.VISIBLE
                }
                if (mTvDeliveryType != null) {
                    mTvDeliveryType!!.text = data.getRemark()
                }
            } else {
                if (mTvDeliveryType != null) {
                    mTvDeliveryType!!.visibility = View.GONE
                }
            }
            // An empty title hides the info line. Otherwise the title goes through the highlight
            // format string, and a missing context yields null text.
            if (StringUtils.isEmpty(data.displayInfo.title)) {
                if (mTvInfo != null) {
                    mTvInfo!!.visibility = View.GONE
                }
            } else {
                if (mTvInfo != null) {
                    mTvInfo!!.visibility = View.VISIBLE
                }
                if (mTvInfo != null) {
                    mTvInfo!!.text = mTvInfo!!.context?.getString(
                        R.string.merchant_order_highlight_format,
                        data.displayInfo.title
                    )
                }
            }
            if (mTvDate != null) {
                mTvDate!!.text =
                    LocalizationUtils.DateUtils.getPartDateTime(data.createTimeOffsetInfo)
            }
            if (mTvInCome != null) {
                mTvInCome!!.text = data.orderIncomeDisplay
            }
            // With no provider or a null key, keyLength is null, and that hides the order-id line.
            val highLightKey = mListener?.getHighLightKey2()
            val keyLength = highLightKey?.length // 这里区分下列表搜索高亮
            // Formatted once; the result is null when the view or its context is missing.
            val orderIdText = if (mTvOrderId == null || mTvOrderId!!.context == null) {
                null
            } else mTvOrderId!!.context
                .getString(R.string.merchant_order_id_format, data.orderId)
            if (keyLength != null) {
                mTvOrderId?.visibility = View.VISIBLE
                // Keys of four characters or fewer, such as "1234" or "12", leave the id plain. A
                // key such as "123456" is highlighted inside the formatted id by setHighlightText.
                if (keyLength == 4) {
                    if (mTvOrderId != null) {
                        mTvOrderId!!.text = orderIdText
                    }
                } else if (keyLength < 4) { // 显示为普通的文本
                    if (mTvOrderId != null) {
                        mTvOrderId!!.text = orderIdText
                    }
                } else {
                    // 其他情况为默认按照订单号显示
                    TextSpanUtils.setHighlightText(mTvOrderId, orderIdText, highLightKey)
                }
            } else {
                if (mTvOrderId != null) {
                    mTvOrderId!!.visibility = View.GONE
                }
            }
        }

        /**
         * Shares OrderHistoryListBinder's layout, so both holders rely on the same view ids.
         */
        override fun getLayoutId(): Int {
            return R.layout.merchant_item_app_order_search
        }

    }

}
