/*
 * Supplies the MVP pair for the pad order history list by creating a new OrderHistoryListViewImpl
 * and a new OrderHistoryListPresenter whenever the base component asks.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.list

import android.view.ViewGroup
import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent

class OrderHistoryListComponent(viewGroup: ViewGroup): BaseMvpComponent<OrderHistoryListContract.View, OrderHistoryListContract.Presenter>(viewGroup) {

    override fun createView(): OrderHistoryListContract.View = OrderHistoryListViewImpl()

    override fun createPresenter(): OrderHistoryListContract.Presenter = OrderHistoryListPresenter()
}
