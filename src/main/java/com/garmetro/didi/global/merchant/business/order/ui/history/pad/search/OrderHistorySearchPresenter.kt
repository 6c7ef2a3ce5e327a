/*
 * Runs paged order searches for the history search screen and sends the results back to the view.
 * A new search and a load-more both go through one request builder, which records a tracking event
 * and reads the shared page counter. That counter is reset to 1 only when no last item is given.
 * On success, page 1 replaces the results, later pages are appended, and the counter then
 * advances. On failure, the same counter decides whether the refresh or the load-more error path
 * is used.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.search

import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didichuxing.foundation.rpc.Rpc
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.model.OrderListModel
import com.garmetro.didi.global.merchant.common.component.search.result.BaseSearchResultPresenter
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper

class OrderHistorySearchPresenter :
    BaseSearchResultPresenter<OrderListItemEntity, OrderHistorySearchResultView>() {
    /**
     * The page the next request asks for. It advances only after a successful response, so a
     * failed load-more asks for the same page again next time.
     */
    private var page = 1
    protected override fun createRequest(keyword: String): Rpc<*, *>? {
        return requestPage(keyword, null)
    }

    protected override fun createLoadMoreRequest(keyword: String, lastItem: OrderListItemEntity?): Rpc<*, *>? {
        return requestPage(keyword, lastItem)
    }

    private fun requestPage(keyword: String, lastItem: OrderListItemEntity?): Rpc<*, *>? {
        MerchantTrackHelper.trackHistoryOrderSearch(keyword)
        // A request without a last item starts again from the first page
        if (lastItem == null) {
            page = 1
        }
        // Example: a first search sends page 1, and on success sets the results and moves page to
        // 2. The next load-more sends page 2, appends, and moves page to 3.
        return OrderDomain.searchOrders(
            getScopeContext(),
            keyword,
            page,
            object : BaseRpcCallback<OrderListModel?>() {
                override fun onRpcSuccess(data: OrderListModel?) {
                    // Responses that arrive after the presenter is destroyed are dropped, so no
                    // view or result update happens.
                    if (isDestroyed) {
                        return
                    }
                    val view: OrderHistorySearchResultView? = logicView
                    if (view != null) {
                        // The same hasAction flag picks the header variant in the view and marks
                        // every returned order as available. A null response counts as false.
                        view!!.showSearchHeader(data != null && data!!.hasAction())
                    }
                    val orderList: List<OrderListItemEntity>? = data?.items
                    if (orderList != null) {
                        for (order in orderList) {
                            order.available = data != null && data!!.hasAction()
                        }
                    }
                    // The counter is read when the response arrives, so a new search that reset it
                    // to 1 routes its answer to setResult.
                    if (page == 1) {
                        setResult(orderList)
                    } else {
                        appendResult(orderList)
                    }
                    page++
                }

                override fun onRpcFailure(ex: SFRpcException) {
                    super.onRpcFailure(ex)
                    if (isDestroyed) {
                        return
                    }
                    // Example: if page 1 fails, the refresh error is shown. If a load-more of page
                    // 3 fails, the load-more error is shown and page stays 3.
                    if (page == 1) {
                        notifyRefreshError(ex.code, ex.message)
                    } else {
                        notifyLoadMoreError(ex.code, ex.message)
                    }
                }

                override fun interceptError(ex: SFRpcException): Boolean {
                    return true
                }
            }
        )
    }
}
