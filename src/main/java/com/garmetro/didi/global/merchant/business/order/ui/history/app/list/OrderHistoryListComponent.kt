/*
 * Wires the order history list into the MVP skeleton. It builds an OrderHistoryListView and an
 * OrderHistoryListPresenter seeded with the given date in seconds, and forwards later date changes
 * to that presenter.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent

@SuppressLint("ParameterName")
class OrderHistoryListComponent(viewGroup: ViewGroup, private val date: Long) : BaseMvpComponent<OrderHistoryListContract.View, OrderHistoryListContract.Presenter>(viewGroup) {

    override fun createView(): OrderHistoryListContract.View {
        return OrderHistoryListView()
    }

    override fun createPresenter(): OrderHistoryListContract.Presenter {
        return OrderHistoryListPresenter(date)
    }

    /**
     * The safe call skips the change when no presenter has been created yet.
     */
    fun switchDate(date: Long) {
        (presenter as OrderHistoryListContract.Presenter?)?.switchDate(date)
    }
}
