/*
 * Binds the order search result area on the given container to an OrderSearchResultView and an
 * OrderSearchPresenter, each built by its own factory method.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.search

import android.view.ViewGroup

import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.common.component.search.result.AbstractSearchResultComponent

class OrderSearchResultComponent(viewGroup: ViewGroup) :
    AbstractSearchResultComponent<OrderSearchResultView, OrderSearchPresenter>(viewGroup) {

    override fun createView(): OrderSearchResultView {
        return OrderSearchResultView()
    }

    /**
     * Returns a new presenter on every call, with pageNum starting at 1.
     */
    override fun createPresenter(): OrderSearchPresenter {
        return OrderSearchPresenter()
    }
}
