/*
 * Renders a BlankRow as an order-id line. The Holder formats orderId through
 * merchant_order_id_format, then styles the text and a divider through the two lambdas given to
 * ConditionalFuncUtils.selectByEnv. The first lambda shows the divider only when the row's model
 * has no extraInfo, uses the 999999 color and puts the dimension padding below the text. The
 * second uses the 666666 color and puts the same padding above the text, leaving the divider
 * visibility untouched.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.BlankRow
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem

@SuppressLint("ConstantName")
class OrderIdItem2 : AbstractListItemConfig<ContentItem>() {

    companion object {
        @SuppressLint("MemberName")
        private class Holder : DragViewHolder<BlankRow>() {

            private lateinit var tvOrderId: TextView
            private lateinit var mViewDivider: View

            override fun initView(itemView: View) {
                tvOrderId = findViewById(R.id.merchant_tv_order_id)
                mViewDivider = findViewById(R.id.merchant_view_divider)
            }

            override fun setData(item: BlankRow) {
                tvOrderId.text = tvOrderId.context.getString(R.string.merchant_order_id_format,
                        item.orderId)

                // The dimension is read as a float and truncated to whole pixels. Each branch
                // applies it to one vertical side and resets the opposite side to 0, while keeping
                // the existing left and right padding.
                val dividerPaddingPx = ViewUtils.getDimension(tvOrderId.context, R.dimen.merchant_pad_24_app_48_px).toInt()

                // Both lambdas end with null, which becomes their return value; nothing here reads
                // what selectByEnv returns.
                ConditionalFuncUtils.selectByEnv(null, {
                    mViewDivider.visibility = if (item.model.extraInfo == null) View.VISIBLE else View.GONE
                    tvOrderId.setTextColor(ViewUtils.getColor(tvOrderId.context, R.color.merchant_color_999999))
                    tvOrderId.setPadding(tvOrderId.paddingLeft, 0,
                            tvOrderId.paddingRight, dividerPaddingPx)
                    null
                }, {
                    tvOrderId.setTextColor(ViewUtils.getColor(tvOrderId.context, R.color.merchant_color_666666))
                    tvOrderId.setPadding(tvOrderId.paddingLeft, dividerPaddingPx,
                            tvOrderId.paddingRight, 0)
                    null
                })
            }

            override fun getLayoutId(): Int {
                return R.layout.merchant_item_order_id_2
            }

        }
    }

    override fun bindDataType(): Class<out ContentItem> {
        return BlankRow::class.java
    }

    override fun createItemHolder(): DragViewHolder<*> {
        return Companion.Holder()
    }
}
