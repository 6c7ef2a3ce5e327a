/*
 * Renders an order's dishes as a vertical stack: each main dish row, then its remark, then its
 * sub-dish rows, with a divider between dish blocks. setDishes removes every child and rebuilds
 * the stack from the list. Menu rows and remark views come from two recycler pools, and a
 * hierarchy listener returns them to those pools when they are removed. Padding and margins depend
 * on whether a dish has a remark or sub-dishes, and on showLine, which reserves right-hand space
 * for a price expand icon.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.didi.app.nova.support.util.ViewUtils
import com.didi.sdk.util.collection.CollectionUtil
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2
import com.garmetro.didi.global.merchant.business.order.util.MerchantRecyclerPool
import com.garmetro.didi.global.merchant.business.order.widget.adapter.OrderTagAdapter

/**
 * 新的订单菜品列表
 */
@SuppressLint("TypeName", "FallThrough")
class OrderMenuView2 @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {

            override fun onChildViewAdded(parent: View?, child: View?) {
            }

            // Divider views do not match either type, so they are dropped rather than pooled.
            override fun onChildViewRemoved(parent: View, child: View) {
                //当子view被移除时回收它
                when (child) {
                    is OrderMenuItemView2 -> {
                        mMenuItemPool.add(child)
                        Log.i(TAG, "onChildViewRemoved: ")
                    }
                    is NewOrderRemarkView -> mRemarkPool.add(child)
                }
            }
        })
    }

    /**
     * Left indent shared by remark views and sub-dish rows so they line up under the main dish.
     */
    private val menuIndent
            = ViewUtils.getDimension(context, R.dimen.merchant_order_detail_menu_indent).toInt()

    /**
     * Removing all views first returns every pooled child before the new rows are requested.
     */
    fun setDishes(list: List<OrderDishModel2>?, showLine: Boolean = true) {
        removeAllViews()
        addDishes(list, showLine)
    }

    /**
     * A null or empty list leaves the view empty.
     */
    private fun addDishes(list: List<OrderDishModel2>?, showLine: Boolean) {
        if (CollectionUtil.isEmpty(list)) return
        val size = list!!.size
        for (i in 0 until size) {
            list[i].run {
                //主菜
                addDishItem(this, showLine)
                //子菜
                addDishMenuItems(subDishes, showLine)
                //在菜品块之间加入分割线
                if (i < size - 1) {
                    // Example: with 3 dishes, dividers go after dishes 0 and 1 only, so no divider
                    // ends the list.
                    LayoutInflater.from(context)
                        .inflate(R.layout.merchant_layout_order_detail_menu_divider_2, this@OrderMenuView2)
                }
            }
        }
    }

    /**
     * The main row always gets the top padding. Its bottom padding shrinks when a remark or
     * sub-dishes follow it, so the dish stays visually grouped with them.
     */
    private fun addDishItem(model: OrderDishModel2, showLine: Boolean) {
        val hasSubDishes = !CollectionUtil.isEmpty(model.subDishes)
        val hasRemark = !TextUtils.isEmpty(model.remark)

        // 菜品
        val dishItem = obtainMenuItem(1, model)
        val topPadding = ViewUtils.getDimension(context, R.dimen.merchant_pad_24_app_48_px).toInt()
        val botPadding = (if (hasRemark || hasSubDishes) {
            ViewUtils.getDimension(context, R.dimen.merchant_pad_16_app_24_px)
        } else {
            ViewUtils.getDimension(context, R.dimen.merchant_pad_24_app_48_px)
        }).toInt()
        val priceExpandIconWidth =
            if (showLine)
                ViewUtils.getDimension(context, R.dimen.merchant_order_detail_price_expand_icon).toInt()
            else
                0

        val dishItemLp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The right padding keeps the price clear of the expand icon area; it is 0 when showLine
        // is false.
        dishItem.setPadding(dishItem.paddingLeft, topPadding, priceExpandIconWidth, botPadding)
        addView(dishItem, dishItemLp)

        if (hasRemark) {
            // 备注
            val remarkView = obtainRemarkView(model)
            val remarkLp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            remarkLp.leftMargin = menuIndent
            remarkLp.rightMargin = priceExpandIconWidth
            // Bottom spacing is needed only when sub-dish rows follow the remark.
            remarkLp.bottomMargin = if (hasSubDishes) botPadding else 0
            addView(remarkView, remarkLp)
        }
    }

    /**
     * Example for 3 sub-dishes: row 0 has no top margin, rows 1 and 2 do, larger for set meals.
     * Only row 2 gets the bottom margin, which closes the dish block.
     */
    @SuppressLint("FallThrough")
    private fun addDishMenuItems(list: List<OrderDishModel2>?, showLine: Boolean) {
        if (CollectionUtil.isEmpty(list)) return
        val size = list!!.size
        for (i in 0 until size) {
            list[i].run {
                // 子菜：套餐使用与主菜相同的样式
                val menuView = obtainMenuItem(
                    (if (isSetMeal) 1 else 2),
                    this
                )
                val menuViewLp = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                //不是第一项都要有上边距
                if (i != 0) menuViewLp.topMargin = if (isSetMeal) {
                    ViewUtils.getDimension(context, R.dimen.merchant_pad_24_app_48_px).toInt()
                } else {
                    ViewUtils.getDimension(context, R.dimen.merchant_pad_8_app_16_px).toInt()
                }
                //最后一项要有下边距
                if (i == size - 1) menuViewLp.bottomMargin =
                    ViewUtils.getDimension(context, R.dimen.merchant_pad_24_app_48_px).toInt()
                // Sub-rows are indented like remarks, and their right margin mirrors the main
                // row's expand-icon space.
                menuViewLp.leftMargin = menuIndent
                menuViewLp.rightMargin =
                    if (showLine)
                        ViewUtils.getDimension(context, R.dimen.merchant_order_detail_price_expand_icon)
                            .toInt()
                    else
                        0
                addView(menuView, menuViewLp)
            }
        }
    }

    /**
     * Style 1 is used for main dishes and set-meal sub-dishes, and 2 for other sub-dishes. Padding
     * is zeroed because a pooled view may keep padding from its earlier use as a main row.
     */
    @SuppressLint("ParameterNumber")
    private fun obtainMenuItem(style: Int, model: OrderDishModel2): OrderMenuItemView2 {
        val menuView = mMenuItemPool.get()
        menuView.setStyle(style)
        menuView.setCount(model.dishCount)
        menuView.setName(model.dishDesc)
        menuView.setPrice(model.dishSpec)
        menuView.setPadding(0, 0, 0, 0)
        // When there are no tags, null is passed so that tags from an earlier bind are cleared on
        // reused views.
        if (!CollectionUtil.isEmpty(model.tags)) {
            menuView.setTags(OrderTagAdapter(model.tags))
        } else {
            menuView.setTags(null)
        }
        return menuView
    }

    private fun obtainRemarkView(model: OrderDishModel2): NewOrderRemarkView {
        val remarkView = mRemarkPool.get()
        remarkView.setText(model.remark)
        return remarkView
    }

    private val mMenuItemPool = object : MerchantRecyclerPool<OrderMenuItemView2>() {
        override fun create(): OrderMenuItemView2 {
            return OrderMenuItemView2(context)
        }
    }

    private val mRemarkPool = object : MerchantRecyclerPool<NewOrderRemarkView>() {
        override fun create(): NewOrderRemarkView {
            // Remark views get their look from the merchant_order_remark theme through the wrapped
            // context.
            return NewOrderRemarkView(ContextThemeWrapper(context, R.style.merchant_order_remark))
        }
    }

    companion object {
        private const val TAG = "OrderMenuView2"
    }
}
