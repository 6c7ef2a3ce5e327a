/*
 * Renders a delivery-task row from an OrderDetailItem: a title, an optional tag, an optional note
 * and two optional time lines. The Holder caches five TextViews in initView as lateinit fields, so
 * calling setData before initView throws. setData accepts a null item, in which case it clears the
 * title and hides every other view. Each optional view is made visible or gone in both branches,
 * so a holder that is bound a second time never keeps state from its previous row.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.OrderDetailItem
import com.garmetro.didi.global.merchant.business.order.util.OrderTagViews

class OrderDeliveryItem2 : AbstractListItemConfig<ContentItem>() {

    override fun createItemHolder(): DragViewHolder<*> {
        return Holder()
    }

    override fun bindDataType(): Class<out ContentItem> {
        return OrderDetailItem::class.java
    }

    @SuppressLint("ParameterName")
    class Holder : DragViewHolder<OrderDetailItem>() {

        private lateinit var mTvDeliveryTitle: TextView
        private lateinit var mTvDeliveryTag: TextView
        private lateinit var mTvDeliveryNote: TextView
        private lateinit var mTvDeliveryExpectTime: TextView
        private lateinit var mTvDeliveryDeadLine: TextView

        override fun getLayoutId(): Int {
            return R.layout.merchant_item_order_delivery_2
        }

        override fun initView(itemView: View) {
            mTvDeliveryTitle = itemView.findViewById<TextView>(R.id.merchant_tv_delivery_title)
            mTvDeliveryTag = itemView.findViewById<TextView>(R.id.merchant_tv_delivery_tag)
            mTvDeliveryNote = itemView.findViewById<TextView>(R.id.merchant_tv_delivery_note)
            mTvDeliveryExpectTime = itemView.findViewById<TextView>(R.id.merchant_tv_delivery_expect_time)
            mTvDeliveryDeadLine = itemView.findViewById<TextView>(R.id.merchant_tv_delivery_deadline)
        }

        override fun setData(item: OrderDetailItem?) {
            /**配送任务标题*/
            mTvDeliveryTitle.text = item?.text
            /**标签*/
            val tagName = item?.orderTag?.name
            // TextUtils.isEmpty treats null and an empty string alike, so a missing orderTag or a
            // blank name hides the tag.
            if (!TextUtils.isEmpty(tagName)) {
                ViewUtils.setVisible(mTvDeliveryTag)
                mTvDeliveryTag.text = tagName
                // The name check above already proved that orderTag is non-null, so only a null
                // style falls back to 13 here.
                val style = item?.orderTag?.style ?: 13
                OrderTagViews.applyTagStyle(mTvDeliveryTag, style)
            } else {
                ViewUtils.setGone(mTvDeliveryTag)
            }
            /**配送说明*/
            val subtitle = item?.subtitle
            if (!TextUtils.isEmpty(subtitle)) {
                ViewUtils.setVisible(mTvDeliveryNote)
                mTvDeliveryNote.text = subtitle
            } else {
                ViewUtils.setGone(mTvDeliveryNote)
            }
            /**期望送达时间*/
            val note = item?.note
            val timeOffset = item?.timeOffset
            // The line needs all three: a non-null item, a non-empty label in note and a non-null
            // timeOffset. If any one is missing, the line is hidden.
            if (item != null && !TextUtils.isEmpty(note) && timeOffset != null) {
                var date = LocalizationUtils.DateUtils.getFullDateTime(timeOffset)
                val format = mTvDeliveryExpectTime.context.getString(R.string.merchant_delivery_time)
                // The localized format receives the label as its first argument and the full
                // date-time string built from timeOffset as its second.
                date = String.format(format, note, date)
                mTvDeliveryExpectTime.text = date
                mTvDeliveryExpectTime.visibility = View.VISIBLE
            } else {
                mTvDeliveryExpectTime.visibility = View.GONE
            }
            /**最晚取货时间*/
            val detailText = item?.detailText
            val offsetInfo = item?.offsetInfo
            // Same rule and the same format resource as the expected-time line, but driven by
            // detailText and offsetInfo.
            if (item != null && !TextUtils.isEmpty(detailText) && offsetInfo != null) {
                var date = LocalizationUtils.DateUtils.getFullDateTime(offsetInfo)
                val format = mTvDeliveryDeadLine.context.getString(R.string.merchant_delivery_time)
                date = String.format(format, detailText, date)
                mTvDeliveryDeadLine.text = date
                mTvDeliveryDeadLine.visibility = View.VISIBLE
            } else {
                mTvDeliveryDeadLine.visibility = View.GONE
            }
        }

    }

}
