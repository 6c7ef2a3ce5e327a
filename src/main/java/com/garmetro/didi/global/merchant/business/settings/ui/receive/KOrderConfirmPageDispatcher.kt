/*
 * Routes "/systemSettingOrderConfirmType" to a page chosen by device class. Tablets get PadPage
 * inside the pad navigation framework, and phones get AppPage. Both pages pair
 * OrderConfirmTypeView with an OrderConfirmPresenter. They differ only in executeOpenPage, which
 * decides what the controller value chosen by openPrinterPage means: a route path on phones, a
 * page class on tablets.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.receive

import android.view.View
import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
class KOrderConfirmPageDispatcher : BiClientPageDispatcher() {

    override fun createTabletPage() = initDelegate() as Page

    override fun createPhonePage() = createAppPage() as Page

    init {
        Router.register("/systemSettingOrderConfirmType", this)
        Router.register("/systemSettingOrderConfirmType", this)
    }

    fun initDelegate() = PadPage()
    fun createAppPage() = AppPage()

    class AppPage : BaseMvpPage<KOrderConfirmContract.View, KOrderConfirmContract.Presenter>() {

        override fun createV(view: View?): KOrderConfirmContract.View = OrderConfirmTypeView()

        override fun createP() = object : OrderConfirmPresenter() {
            override fun executeOpenPage(controller: Any?) {
                // The controller must be a route path String, such as the "/printer" from
                // PrinterKeySupplier. A value of any other type makes this cast throw.
                Router.build().path(controller as String).open()
            }
        }
    }

    class PadPage :
        BaseNavigationSubPagePad<KOrderConfirmContract.View, KOrderConfirmContract.Presenter>() {

        override fun createV(view: View?): KOrderConfirmContract.View = OrderConfirmTypeView()

        override fun createP() = object : OrderConfirmPresenter() {
            override fun executeOpenPage(controller: Any?) {
                // The controller must be a page class, such as the one PrinterPageSupplier
                // returns, so that it can be opened as a navigation sub-page.
                openNavigationPage(controller as Class<out BaseNavigationSubPagePad<*, *>>)
            }
        }
    }
}
