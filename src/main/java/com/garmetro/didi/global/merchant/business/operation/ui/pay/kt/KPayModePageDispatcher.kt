/*
 * Picks a phone page or a tablet page for the pay mode route. Both build the same KPayModeView and
 * KPayModePresenter pair. Tablets get a page built on a navigation sub-page base, and phones get a
 * plain MVP page.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt

import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
class KPayModePageDispatcher : BiClientPageDispatcher() {
    override fun createTabletPage(): Page {
        return PadPage()
    }

    override fun createPhonePage(): Page {
        return AppPage()
    }

    /**
     * Registration runs as soon as an instance is created, which binds the route path to this
     * dispatcher.
     */
    init {
        Router.register("/storeManagePayMode_kt", this)
        Router.register("/storeManagePayMode_kt", this)
    }

    class AppPage : BaseMvpPage<KPayModeContract.View, KPayModeContract.Presenter>() {
        override fun createV(view: android.view.View?): KPayModeContract.View {
            return KPayModeView()
        }

        override fun createP(): KPayModeContract.Presenter {
            return KPayModePresenter()
        }
    }

    /**
     * This differs from AppPage only in its base class.
     */
    class PadPage : BaseNavigationSubPagePad<KPayModeContract.View, KPayModeContract.Presenter>() {
        override fun createV(view: android.view.View?): KPayModeContract.View {
            return KPayModeView()
        }

        override fun createP(): KPayModeContract.Presenter {
            return KPayModePresenter()
        }
    }
}
