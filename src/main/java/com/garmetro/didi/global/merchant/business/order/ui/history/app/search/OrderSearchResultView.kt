/*
 * Shows order search results as a list and opens the detail page for a tapped order. The presenter
 * supplies the items, with a header row at index 0 marked by orderIndex -1. The registered binders
 * draw the rows, and every item click goes through openOrderDetail, which ignores the header.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils
import com.didi.soda.router.Router
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.ui.history.app.binder.OrderHistoryListBinder
import com.garmetro.didi.global.merchant.business.order.ui.history.app.binder.OrderHistoryListBinder2
import com.garmetro.didi.global.merchant.business.order.ui.history.app.binder.OrderSearchHeadBinder
import com.garmetro.didi.global.merchant.common.component.search.result.BaseSearchResultView

class OrderSearchResultView : BaseSearchResultView<OrderListItemEntity, OrderSearchPresenter>() {
    override fun onItemClick(data: OrderListItemEntity?, view: View) {
        openOrderDetail(data, view)
    }

    /**
     * Only real orders open a detail page. Null data and the header row (orderIndex -1) are
     * ignored. The order id is taken from the item's title.
     */
    fun openOrderDetail(data: OrderListItemEntity?, view: View) {
        // 如果为头部的话，返回
        // 头部通过 orderIndex 标记
        if (data != null && data.orderIndex >= 0) {
            // Closes the soft keyboard before the app moves to another page.
            KeyboardUtils.hideKeyboard(view)
            // Opens the order detail route with orderType fixed at 3 and the tapped item's
            // orderId.
            Router.build().path("/orderDetail")
                    .putInt("orderType", 3)
                    .putString("orderId", data?.orderId)
                    .open()
        }
    }

    /**
     * Registers the three binders that draw the rows; each one is given this view.
     */
    override fun initBinders() {
        registerBinder(OrderSearchHeadBinder(this))
        registerBinder(OrderHistoryListBinder(this))
        registerBinder(OrderHistoryListBinder2(this))
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is true, so the layout is added to the container, and the View returned is
        // the container itself, not the layout's root.
        return inflater.inflate(R.layout.merchant_component_app_order_search_result, container, true)
    }
}
