/*
 * Turns a keyword into paged order queries and feeds the responses back to the shared
 * search-result logic. The first search and each load-more both go through searchOrders, which
 * records the keyword for tracking, resets paging when no current entity is given, and sends the
 * request. On success the callback marks each item's availability, then either replaces the
 * results with a header row in front (page 1) or appends them, and moves pageNum forward. On
 * failure the same pageNum decides whether a refresh error or a load-more error is reported.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.search

import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didichuxing.foundation.rpc.Rpc
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.model.OrderListModel
import com.garmetro.didi.global.merchant.common.component.search.result.BaseSearchResultPresenter
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper

class OrderSearchPresenter : BaseSearchResultPresenter<OrderListItemEntity, OrderSearchResultView>() {

    /**
     * The page requested next. It goes back to 1 for a fresh search and rises only after a
     * successful response, so a failed load-more asks for the same page again.
     */
    private var pageNum = 1

    override fun createRequest(key: String): Rpc<*, *> {
        return searchOrders(key, null)
    }

    override fun createLoadMoreRequest(key: String, curEntity: OrderListItemEntity?): Rpc<*, *> {
        return searchOrders(key, curEntity)
    }

    private fun searchOrders(keyword: String, curEntity: OrderListItemEntity?): Rpc<*, *> {
        MerchantTrackHelper.trackHistoryOrderSearch(keyword)
        // A null entity marks a new search, so paging restarts; a load-more keeps the current
        // pageNum.
        if (curEntity == null) {
            pageNum = 1
        }
        // Uses pageNum as it stands when the call is made. For example, a successful page 1 that
        // returns orders a and b gives the list [header, a, b] and sets pageNum to 2, so the next
        // load-more asks for page 2.
        return OrderDomain.searchOrders(scopeContext, keyword, pageNum,
                object : BaseRpcCallback<OrderListModel>() {
                    override fun onRpcSuccess(result: OrderListModel?) {
                        if (isDestroyed) {
                            return
                        }
                        // 按返回结果标记每个订单的可用状态
                        val items = result?.items
                        // Every item gets the same flag, taken from the response as a whole
                        // through hasAction; null entries are skipped.
                        items?.forEach { item -> item?.available = result!!.hasAction() }

                        // On the first page, an empty list clears the results. Otherwise an entity
                        // with orderIndex -1 is placed at index 0 as the header row, which the view
                        // will not open.
                        if (pageNum == 1) {
                            if (items != null && result!!.items.isEmpty()) {
                                setResult(null)
                            } else {
                                // If items is null on page 1, this branch also runs: the header
                                // insert is skipped and setResult receives null.
                                val head = OrderListItemEntity()
                                head.orderIndex = -1
                                items?.add(0, head)
                                setResult(items)
                            }
                        } else {
                            appendResult(items)
                        }
                        // 页码递增
                        pageNum++
                    }

                    override fun onRpcFailure(ex: SFRpcException) {
                        super.onRpcFailure(ex)
                        if (isDestroyed) {
                            return
                        }
                        // pageNum rises only on success, so here it still names the page that
                        // failed; 1 means the initial search.
                        if (pageNum == 1) {
                            notifyRefreshError(ex.code, ex.message)
                        } else {
                            notifyLoadMoreError(ex.code, ex.message)
                        }
                    }

                    override fun interceptError(ex: SFRpcException): Boolean {
                        // 拦截错误
                        return true
                    }
                })
    }
}
