/*
 * Declares the calls between the order history list page and its presenter: the presenter pushes
 * data, errors, date text and the header mode into the view, and the view forwards filter changes
 * and page loads back.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.list

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.ListPage
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity

interface OrderHistoryListContract {

    abstract class View : ListPage<OrderListItemEntity, Presenter>() {

        abstract fun setAllData(data: List<OrderListItemEntity>?)

        abstract fun appendAllData(data: List<OrderListItemEntity>?)

        abstract fun showRefreshError(code: Int, errorMsg: String?)

        abstract fun showLoadMoreError(code: Int, errorMsg: String?)

        abstract fun refresh()

        abstract fun showDate(dateStr: String?)

        abstract fun showNewVersionUI(isShowNewVersionUI: Boolean)

    }

    abstract class Presenter : DialogPage2<View>() {

        abstract fun switchType(type: Int)

        abstract fun switchAfterSaleType(afterSaleType: Int)

        abstract fun switchDate(startTime: Long, endTime: Long)

        /**
         * A null model starts again from the first page, and a non-null model continues with the
         * next page.
         */
        abstract fun loadOrders(model: OrderListItemEntity?)
    }
}
