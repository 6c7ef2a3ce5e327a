/*
 * Sets up the order search page: it supplies the hint text and restricts input to numbers. It also
 * builds an OrderSearchResultComponent on the given container to show results, and registers the
 * page with the router under one path when it is constructed.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.search

import android.text.InputType
import android.view.ViewGroup

import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.common.component.search.result.AbstractSearchResultComponent
import com.garmetro.didi.global.merchant.common.search.AbstractSearchPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor

@RouterInterceptor
class OrderSearchPage : AbstractSearchPage() {
    init {
        Router.register("/orderSearch_kt", this)
        Router.register("/orderSearch_kt", this)
    }

    override fun getSearchHint(): String {
        return getString(R.string.merchant_order_search_hint)
    }

    override fun createResultComponent(viewGroup: ViewGroup): AbstractSearchResultComponent<*, *> {
        return OrderSearchResultComponent(viewGroup)
    }

    override fun getSearchInputType(): Int {
        // The number input class makes the soft keyboard offer digits only.
        return InputType.TYPE_CLASS_NUMBER
    }
}
