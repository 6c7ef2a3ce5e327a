/*
 * Turns order entities whose isAvailable flag is false into rows of the
 * merchant_item_order_history_feed layout. Binding is set up through three AbstractListItemConfig
 * overrides: bindDataType names the entity class, extraCanBindCondition filters by isBindable, and
 * createItemHolder builds a holder that gets the optional HighLightKeyProvider. The holder looks
 * up its TextViews once in initView, and setData fills them on each bind. The length of the
 * provider's highLightKey2 decides which single field, if any, is highlighted: the order index,
 * the order id or the receiver phone. Status, time, customer name, income, pay tag, title and
 * remark are filled the same way whatever the query is.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.binder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils
import com.didi.global.merchant.foundation.utility.utils.StringUtils
import com.didi.global.merchant.foundation.utility.utils.TextSpanUtils
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.common.component.search.result.HighLightKeyProvider

@SuppressLint("ParameterName")
class OrderHistoryListBinder(
    private val listener: HighLightKeyProvider? = null
) : AbstractListItemConfig<OrderListItemEntity>() {
    companion object

    /**
     * Accepts only non-null entities with isAvailable false, so a null entity or an available
     * order is rejected.
     */
    fun isBindable(entity: OrderListItemEntity?): Boolean {
        return entity != null && !entity.isAvailable
    }


    override fun bindDataType(): Class<out OrderListItemEntity> {
        return OrderListItemEntity::class.java
    }


    override fun createItemHolder(): DragViewHolder<*> {
        return OrderHistorySearchHolder(listener)
    }


    /**
     * Passes the typed entity on to isBindable, so this config's extra bind check is the
     * isAvailable filter.
     */
    override fun extraCanBindCondition(o1: OrderListItemEntity): Boolean {
        return isBindable(o1 as OrderListItemEntity?)
    }


    private class OrderHistorySearchHolder(private val listener: HighLightKeyProvider?) : DragViewHolder<OrderListItemEntity>() {
        override fun getLayoutId(): Int {
            return R.layout.merchant_item_order_history_feed
        }

        /**
         * Each lookup is cast to a nullable TextView, so an id missing from the layout leaves its
         * field null and setData skips that view instead of throwing.
         */
        override fun initView(itemView: View) {
            mOrderNo = findViewById(R.id.merchant_tv_order_history_order_no) as TextView?
            mOrderNum = findViewById(R.id.merchant_tv_order_history_order_num) as TextView?
            mOrderStatusDesc = findViewById(R.id.merchant_tv_order_history_order_status) as TextView?
            mOrderTime = findViewById(R.id.merchant_tv_order_history_order_time) as TextView?
            mOrderCustomerName = findViewById(R.id.merchant_tv_order_history_order_customer_name) as TextView?
            mOrderCustomerPhone = findViewById(R.id.merchant_tv_order_history_order_customer_phone) as TextView?
            mOrderIncome = findViewById(R.id.merchant_tv_order_history_order_income) as TextView?
            mOrderPayTag = findViewById(R.id.merchant_tv_order_history_order_pay_tag) as TextView?
            mStatusDesc = findViewById(R.id.merchant_tv_order_history_status_desc) as TextView?
            mDeliveryMethod = findViewById(R.id.merchant_tv_order_delivery_method) as TextView?
        }

        /**
         * Returns at once on a null entity, leaving the views with their earlier content.
         */
        override fun setData(dataInfo: OrderListItemEntity?) {
            if (dataInfo == null) return
            val orderNo = dataInfo.orderIndex.toString()
            val displayId = dataInfo.orderId
            val phone = dataInfo.receiverInfo.phone
            val query = listener?.highLightKey2


            // 按关键字长度决定高亮的字段
            when (query?.length) {
                // A query of exactly 4 characters highlights the phone. For example, "5678" has
                // length 4, so the phone text gets the highlight while the order index and id are
                // set as plain text.
                4 -> {
                    mOrderNo?.setText(orderNo)
                    mOrderNum?.setText(displayId)
                    if (!StringUtils.isEmpty(phone)) {
                        mOrderCustomerPhone?.visibility = View.VISIBLE
                        mOrderCustomerPhone?.setText(phone)
                        TextSpanUtils.setHighlightText(
                            mOrderCustomerPhone, phone,
                            query
                        )
                    } else {
                        // The text is cleared as well as the view being hidden, so no phone from
                        // an earlier bind is left in the view.
                        mOrderCustomerPhone?.visibility = View.GONE
                        mOrderCustomerPhone?.setText("")
                    }
                }
                in 0..3 -> {
                    // Queries of 0 to 3 characters highlight the order index, which is built from
                    // orderIndex. "12" has length 2 and lands here, and so does an empty query of
                    // length 0.
                    TextSpanUtils.setHighlightText(mOrderNo, orderNo, query)
                    mOrderNum?.setText(displayId)
                    if (!StringUtils.isEmpty(phone)) {
                        mOrderCustomerPhone?.visibility = View.VISIBLE
                        mOrderCustomerPhone?.setText(phone)
                    } else {
                        mOrderCustomerPhone?.visibility = View.GONE
                        mOrderCustomerPhone?.setText("")
                    }
                }
                // With no provider or no key, every field is set plain. Only this branch checks
                // receiverInfo for null before reading the phone.
                null -> {
                    mOrderNo?.setText(orderNo)
                    mOrderNum?.setText(displayId)
                    if (dataInfo.receiverInfo != null && !TextUtils.isEmpty(dataInfo.receiverInfo.phone)) {
                        mOrderCustomerPhone?.visibility = View.VISIBLE
                        mOrderCustomerPhone?.setText(dataInfo.receiverInfo.phone)
                    } else {
                        mOrderCustomerPhone?.visibility = View.GONE
                        mOrderCustomerPhone?.setText("")
                    }
                }
                else -> {
                    // Queries of 5 or more characters highlight the order id. For example,
                    // "123456789" has length 9 and falls through to here.
                    mOrderNo?.setText(orderNo)
                    TextSpanUtils.setHighlightText(mOrderNum, displayId, query)
                    if (!StringUtils.isEmpty(phone)) {
                        mOrderCustomerPhone?.visibility = View.VISIBLE
                        mOrderCustomerPhone?.setText(phone)
                    } else {
                        mOrderCustomerPhone?.visibility = View.GONE
                        mOrderCustomerPhone?.setText("")
                    }
                }
            }

            // 子状态显示
            mOrderStatusDesc?.text = dataInfo.displayInfo.subtitle

            // 投递时间
            mOrderTime?.text = LocalizationUtils.DateUtils.getPartDateTime(dataInfo.createTimeOffsetInfo)

            // 顾客名字
            if (dataInfo.receiverInfo != null)
                // When receiverInfo is null the name view is left untouched rather than cleared.
                mOrderCustomerName?.setText(dataInfo.receiverInfo.name)

            mOrderIncome?.setText(dataInfo.orderIncomeDisplay)
            if (dataInfo.hasPayTag()) {
                mOrderPayTag?.visibility = View.VISIBLE
                mOrderPayTag?.text = dataInfo.payTag.displayText
            } else {
                mOrderPayTag?.visibility = View.GONE
            }

            // An empty title is shown as "-" so the status column is never blank.
            if (StringUtils.isEmpty(dataInfo.displayInfo.title)) {
                mStatusDesc?.text = "-"
            } else {
                mStatusDesc?.text = dataInfo.displayInfo.title
            }

            // 配送方式
            mDeliveryMethod?.text = dataInfo.remark
        }

        /**
         * These view references are set by initView. Until then they are null, and the ?. calls in
         * setData turn into no-ops.
         */
        private var mOrderNo: TextView? = null
        private var mOrderNum: TextView? = null
        private var mOrderStatusDesc: TextView? = null
        private var mOrderTime: TextView? = null
        private var mOrderCustomerName: TextView? = null
        private var mOrderCustomerPhone: TextView? = null
        private var mOrderIncome: TextView? = null
        private var mOrderPayTag: TextView? = null
        private var mStatusDesc: TextView? = null
        private var mDeliveryMethod: TextView? = null
    }
}
