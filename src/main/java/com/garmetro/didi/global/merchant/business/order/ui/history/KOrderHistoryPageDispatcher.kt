/*
 * Routes the /orderHistory path to an order history page. The BiClientPageDispatcher base chooses
 * between a tablet page and a phone page.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history

import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.business.order.ui.history.app.OrderHistoryAppPage
import com.garmetro.didi.global.merchant.business.order.ui.history.pad.OrderHistoryPadPage

@RouterInterceptor
class KOrderHistoryPageDispatcher : BiClientPageDispatcher() {

    /**
     * Registration happens in the constructor, so the route is bound once the router creates this
     * interceptor.
     */
    init {
        Router.register("/orderHistory", this)
        Router.register("/orderHistory", this)
    }

    /**
     * Each call returns a new page instance.
     */
    override fun createTabletPage(): Page {
        return OrderHistoryPadPage()
    }

    override fun createPhonePage(): Page {
        return OrderHistoryAppPage()
    }
}
