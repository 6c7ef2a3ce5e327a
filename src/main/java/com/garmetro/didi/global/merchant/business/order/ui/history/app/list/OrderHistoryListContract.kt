/*
 * Defines the contract between the history list presenter and its view. The view asks the
 * presenter for pages under the chosen type and status filters, and the presenter answers with
 * full or appended data, or with the matching error.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.list

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.ListPage
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity

class OrderHistoryListContract {

    abstract class Presenter : DialogPage2<View>() {
        /**
         * A null entity restarts from the first page, and a non-null one asks for the following
         * page.
         */
        abstract fun loadOrders(entity: OrderListItemEntity?, orderType: Int, orderStatus:Int)
        abstract fun switchDate(date: Long)
    }

    abstract class View : ListPage<OrderListItemEntity, Presenter>() {
        abstract fun refresh()
        abstract fun showRefreshError(errno: Int, errmsg: String?)
        abstract fun showLoadMoreError(errno: Int, errmsg: String?)
        abstract fun setAllData(list: List<OrderListItemEntity>?)
        abstract fun appendAllData(list: List<OrderListItemEntity>?)
    }
}
