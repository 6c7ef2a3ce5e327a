/*
 * Binds the single-text header row above the search results and chooses one of three header
 * formats by the length of the current search key. isSearchHeader gates extraCanBindCondition, and
 * the holder caches its only TextView in initView. setData builds the header text from the
 * provider's key rather than from the entity. Unlike in the two list binders, the provider here is
 * non-null.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.binder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.common.component.search.result.HighLightKeyProvider

/**
 * Binds the header row, marked by a negative orderIndex. Its text comes only from the current
 * search key.
 */
@SuppressLint("ParameterName")
class OrderSearchHeadBinder(private val mListener: HighLightKeyProvider) :
    AbstractListItemConfig<OrderListItemEntity>() {
    /**
     * Delegates wholly to isSearchHeader; the sign of orderIndex alone separates header rows from
     * list rows.
     */
    override fun extraCanBindCondition(data: OrderListItemEntity): Boolean {
        return isSearchHeader(data as OrderListItemEntity)
    }

    override fun createItemHolder(): DragViewHolder<*> {
        return OrderSearchItemHolder(mListener)
    }

    override fun bindDataType(): Class<out OrderListItemEntity> {
        return OrderListItemEntity::class.java
    }

    /**
     * Any negative orderIndex marks a header, so the two list binders, which require orderIndex >=
     * 0, never take it.
     */
    fun isSearchHeader(entity: OrderListItemEntity?): Boolean {
        // For example, orderIndex -1 is a header and orderIndex 0 is not.
        return entity != null && entity.orderIndex < 0
    }

    class OrderSearchItemHolder(private val mListener: HighLightKeyProvider) :
        DragViewHolder<OrderListItemEntity>() {
        /**
         * This is the only view. If the layout lacks it, setData computes null text and writes
         * nothing.
         */
        private var mTvContent: TextView? = null
        override fun initView(itemView: View) {
            mTvContent = itemView.findViewById(R.id.merchant_tv_content)
        }

        /**
         * The entity is not read, so the header text changes only when the provider's key changes
         * and the row is bound again.
         */
        override fun setData(data: OrderListItemEntity?) {
            val key = mListener.getHighLightKey2()
            val keyLength = key.length
            // These are the same length thresholds as the list binders' order-id line. "1234"
            // picks the phone header, "12" the index header and "123456" the id header, and the
            // key itself fills the chosen format.
            val orderHeaderText = if (keyLength == 4) {
                // 手机号后4位
                if (mTvContent == null || mTvContent!!.context == null) {
                    null
                } else mTvContent!!.context!!
                    .getString(R.string.merchant_order_search_phone_header_format, key)
            } else if (keyLength < 4) {
                // 指定订单号
                if (mTvContent == null || mTvContent!!.context == null) {
                    null
                } else mTvContent!!.context!!
                    .getString(R.string.merchant_order_search_index_header_format, key)
            } else {
                // 完整订单号
                if (mTvContent == null || mTvContent!!.context == null) {
                    null
                } else mTvContent!!.context!!
                    .getString(R.string.merchant_order_search_id_header_format, key)
            }
            if (mTvContent != null) {
                mTvContent!!.text = orderHeaderText
            }
        }

        /**
         * Uses a separate header layout, not the item layout of the list binders.
         */
        override fun getLayoutId(): Int {
            return R.layout.merchant_item_app_order_search_header
        }
    }
}
