/*
 * Shows pad order-history search results, using two item binders that both take this view as their
 * HighLightKeyProvider. Tapping an item hides the keyboard, records a tracking event and routes to
 * the order detail page with the order id. The back button forwards to the listener passed in by
 * the component. The presenter calls showSearchHeader when each response arrives to choose between
 * the two header layouts.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils
import com.didi.global.merchant.foundation.widget.IconTextView
import com.didi.soda.router.Router
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.ui.history.pad.binder.OrderHistoryListBinder
import com.garmetro.didi.global.merchant.business.order.ui.history.pad.binder.OrderHistoryListBinder2
import com.garmetro.didi.global.merchant.common.component.search.result.BaseSearchResultView
import com.garmetro.didi.global.merchant.common.component.search.result.HighLightKeyProvider
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper

@SuppressLint("ParameterName")
class OrderHistorySearchResultView(private var backListener: OrderHistorySearchComponent.OnBackListener?) :
    BaseSearchResultView<OrderListItemEntity, OrderHistorySearchPresenter>(), View.OnClickListener {
    /**
     * These are looked up in inflateLayout and stay null until then, so a showSearchHeader call
     * before inflation has no effect.
     */
    private var backButton: IconTextView? = null
    private var headerLayout: ConstraintLayout? = null
    private var header2Layout: ConstraintLayout? = null
    protected override fun inflateLayout(inflater: LayoutInflater, root: ViewGroup): View {
        // With attachToRoot set to true, inflate returns root itself rather than the inflated
        // layout, and root is what this method returns.
        val rootView: View = inflater.inflate(R.layout.merchant_component_pad_order_history_search_result, root, true)
        backButton = rootView.findViewById(R.id.merchant_custom_order_history_search_back)
        headerLayout = rootView.findViewById(R.id.merchant_include_history_feed_header)
        header2Layout = rootView.findViewById(R.id.merchant_include_history_feed_header2)
        backButton?.setOnClickListener(this)
        return rootView
    }

    protected override fun initBinders() {
        // Both binders share this view as their highlight provider.
        val listener: HighLightKeyProvider = this
        registerBinder(OrderHistoryListBinder(listener))
        registerBinder(OrderHistoryListBinder2(listener))
    }

    override fun onItemClick(clickItem: OrderListItemEntity, itemView: View?) {
        openOrderDetail(clickItem, itemView)
    }

    fun openOrderDetail(order: OrderListItemEntity, view: View?) {
        // The keyboard is hidden before routing, so it does not stay over the detail page.
        KeyboardUtils.hideKeyboard(view)
        MerchantTrackHelper.trackHistoryOrderDetail(order)
        Router.getInstance().path("/orderDetail").putString("orderId", (order.orderId)).open()
    }

    override fun onClick(v: View) {
        // Only the back button is registered with this listener, but the id is still checked
        // before calling back.
        if (v.getId() == R.id.merchant_custom_order_history_search_back) {
            backListener?.onBack()
        }
    }

    /**
     * Exactly one of the two headers is visible at a time. True shows header2 and hides the first
     * header; false does the reverse.
     */
    fun showSearchHeader(hasHistoryAction: Boolean) {
        if (hasHistoryAction) {
            headerLayout?.setVisibility(View.GONE)
            header2Layout?.setVisibility(View.VISIBLE)
        } else {
            headerLayout?.setVisibility(View.VISIBLE)
            header2Layout?.setVisibility(View.GONE)
        }
    }
}
