/*
 * Renders an order's fee breakdown as a vertical list of groups, with dividers between them. Each
 * inner list in OrderFeeModel becomes one group, and info-price groups come before settle-price
 * groups. bindModel drops the old groups, and the hierarchy listener then returns each removed
 * group's item views to two pools and empties the group. The next build therefore reuses those
 * detached views before creating new ones. Each group is a new LinearLayoutCompat with dividers
 * before, between and after its items.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.didi.app.nova.support.util.ViewUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeSettlePriceEntity
import com.garmetro.didi.global.merchant.business.order.model.OrderSubsidyInfo
import com.garmetro.didi.global.merchant.business.order.util.MerchantRecyclerPool

@SuppressLint("ConstantName", "TypeName", "FallThrough")
class OrderFeeView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * The pools belong to this instance and build views with its context; create runs only when a
     * pool is empty.
     */
    private val mInfoPricePool = object : MerchantRecyclerPool<OrderInfoPriceView2>() {
        override fun create(): OrderInfoPriceView2 {
            return OrderInfoPriceView2(context)
        }
    }

    private val mSettlePricePool = object : MerchantRecyclerPool<OrderSettlePriceView>() {
        override fun create(): OrderSettlePriceView {
            return OrderSettlePriceView(context)
        }
    }

    init {
        orientation = VERTICAL
        dividerDrawable = ViewUtils.getDrawable(context, R.drawable.merchant_shape_divider_order_fee)
        showDividers = SHOW_DIVIDER_MIDDLE
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                // Here only the wrappers built by wrapInGroup are LinearLayoutCompat children, and
                // any other removed child is ignored. The listener sees only this view's direct
                // children.
                if (child !is LinearLayoutCompat) {
                    return
                }

                // return the removed item views to their pools for reuse
                for (i in 0 until child.childCount) {
                    // Views of any other type inside a group are not pooled.
                    when (val groupChild = (child as LinearLayoutCompat).getChildAt(i)) {
                        is OrderInfoPriceView2 -> mInfoPricePool.add(groupChild)
                        is OrderSettlePriceView -> mSettlePricePool.add(groupChild)
                    }
                }

                // Detaching the items is needed before reuse, because a view that still has a
                // parent cannot be added to another group.
                child.removeAllViews()
            }
        })
    }

    fun bindModel(model: OrderFeeModel, isPadLayout: Boolean = true) {

        // This must run first: it fires onChildViewRemoved for each old group, which refills the
        // pools before the builders below call get.
        removeAllViews()

        // A null list of groups adds nothing, while an empty inner list still adds an empty group.
        model.infoPriceGroups?.forEach {
            addView(
                buildInfoPriceGroup(it, isPadLayout),
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        model.settlePriceGroups?.forEach {
            addView(
                buildSettlePriceGroup(it, isPadLayout),
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
        }
    }

    private fun buildInfoPriceGroup(
        infoPriceItems: List<OrderSubsidyInfo>,
        isPadLayout: Boolean
    ): ViewGroup {
        val itemViews = mutableListOf<View>()
        infoPriceItems.forEach {
            itemViews.add(buildInfoPriceView(it, isPadLayout))
        }

        return wrapInGroup(itemViews)
    }

    private fun buildSettlePriceGroup(
        settlePriceItems: List<OrderFeeSettlePriceEntity>,
        isPadLayout: Boolean
    ): ViewGroup {
        val itemViews = mutableListOf<View>()
        settlePriceItems.forEach {
            itemViews.add(buildSettlePriceView(it, isPadLayout))
        }

        return wrapInGroup(itemViews)
    }

    private fun buildInfoPriceView(itemEntity: OrderSubsidyInfo, isPadLayout: Boolean): View {
        // A pooled view keeps whatever its previous binding set, except what bindInfoPrice
        // overwrites.
        val itemView = mInfoPricePool.get()
        itemView.bindInfoPrice(itemEntity, isPadLayout)
        return itemView
    }

    private fun buildSettlePriceView(itemEntity: OrderFeeSettlePriceEntity, isPadLayout: Boolean): View {
        val itemView = mSettlePricePool.get()
        itemView.bindEntity(itemEntity, isPadLayout)
        return itemView
    }

    private fun wrapInGroup(views: List<View>): ViewGroup {

        // A new wrapper is made on every bind; only the item views are pooled, not the groups.
        val group = LinearLayoutCompat(context)
        group.orientation = VERTICAL
        group.showDividers = SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_END
        group.dividerDrawable =
            ViewUtils.getDrawable(context, R.drawable.merchant_shape_divider_order_fee_item)

        views.forEach {
            group.addView(
                it,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
        }

        return group
    }

    companion object {
        @SuppressLint("MemberName")
        data class OrderFeeModel(
            val infoPriceGroups: List<List<OrderSubsidyInfo>>?,
            val settlePriceGroups: List<List<OrderFeeSettlePriceEntity>>?
        )
    }
}
