/*
 * Draws an expand/collapse control for an ExpandableRow. setData derives one flag from the row and
 * pushes it into OrderExpandView2, together with a bottom padding and the row's name. It also
 * installs a click callback that relays to the row's own callback. oevArrow is lateinit and is
 * assigned in initView, so initView has to run first.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item

import android.annotation.SuppressLint
import android.view.View
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.ability.log.Logger
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ExpandableRow
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView2

@SuppressLint("ConstantName")
class OrderExpandItem2 : AbstractListItemConfig<ContentItem>() {

    override fun createItemHolder(): DragViewHolder<*> {
        return Holder()
    }

    override fun bindDataType(): Class<out ContentItem> {
        return ExpandableRow::class.java
    }

    companion object {

        class Holder : DragViewHolder<ExpandableRow>() {

            @SuppressLint("MemberName")
            private lateinit var oevArrow: OrderExpandView2

            private val mLogger = Logger.getLogger("OrderExpandItem2")

            override fun getLayoutId(): Int {
                return R.layout.merchant_item_order_expand_2
            }

            override fun initView(itemView: View) {
                oevArrow = findViewById(R.id.merchant_custom_oev_arrow)
            }

            override fun setData(item: ExpandableRow) {
                // setExpand receives the negation of item.expanded. The padding and the log
                // below follow that negated value, not the row's own flag.
                val expand = !item.expanded
                oevArrow.setExpand(expand)

                // Example: item.expanded = true gives expand = false, and the padding comes from
                // merchant_pad_24_app_48_px. item.expanded = false gives expand = true and zero
                // padding.
                val paddingBottom = if (expand) {
                    0
                } else {
                    // The dimension is converted with toInt(), which drops any fractional pixel.
                    ViewUtils.getDimension(mItemView.context, R.dimen.merchant_pad_24_app_48_px).toInt()
                }

                // Only the bottom padding changes. Left, top and right are read back from the
                // view, so they are kept.
                oevArrow.setPadding(
                    oevArrow.paddingLeft,
                    oevArrow.paddingTop,
                    oevArrow.paddingRight,
                    paddingBottom
                )
                oevArrow.setExpandName(item.name)
                // A new callback is installed on each bind and replaces the previous one. It
                // passes isExpand through unchanged to the callback of the row bound last.
                oevArrow.setClickBack(object : OrderExpandView2.CallBack {
                    override fun onClick(isExpand: Boolean) {
                        item.callback.onClick(isExpand)
                    }
                })
                // This logs the negated value, not item.expanded.
                mLogger.info("setData:$expand")
            }

        }

    }

}
