/*
 * Hooks the pad order-history search result screen into the shared search-result component. It
 * builds the result view, handing it the back listener, and creates a new presenter.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.search

import android.view.ViewGroup
import com.garmetro.didi.global.merchant.common.component.search.result.AbstractSearchResultComponent

class OrderHistorySearchComponent(
    viewGroup: ViewGroup,
    private var backListener: OnBackListener
) :
    AbstractSearchResultComponent<OrderHistorySearchResultView, OrderHistorySearchPresenter>(viewGroup) {
    override fun createView(): OrderHistorySearchResultView {
        return OrderHistorySearchResultView(backListener)
    }

    override fun createPresenter(): OrderHistorySearchPresenter {
        return OrderHistorySearchPresenter()
    }

    /**
     * The result view calls this when its back button is tapped.
     */
    interface OnBackListener {
        fun onBack()
    }
}
