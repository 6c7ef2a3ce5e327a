/*
 * Routes the meal-time page to a phone or tablet host page, and registers itself with the router
 * when constructed. Both hosts pair a KServeMealView with a KServeMealPresenter, so the screen
 * logic is the same and only the container type differs. The phone path goes through appPage and
 * the tablet path through initDelegate.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.kt

import android.view.View
import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.ability.log.Logger
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
class KServeMealPageDispatcher : BiClientPageDispatcher() {

    public override fun createPhonePage(): Page {
        return appPage
    }

    public override fun createTabletPage(): Page {
        return initDelegate()
    }

    override fun onCreate(view: View) {
        super.onCreate(view)
        Logger.getLogger("KServeMealPageDispatcher").debug("Kotlin Server time launched")
    }

    fun initDelegate(): PadPage {
        return PadPage()
    }

    /**
     * Each read builds a new AppPage instead of reusing one.
     */
    val appPage: AppPage
        get() = AppPage()

    /**
     * Tablet host; it creates the same view and presenter as AppPage inside a navigation sub-page
     * container.
     */
    class PadPage : BaseNavigationSubPagePad<KServeMealContract.View, KServeMealContract.Presenter>() {
        override fun createV(msgView: View?): KServeMealView {
            return KServeMealView()
        }

        override fun createP(): KServeMealPresenter {
            return KServeMealPresenter()
        }
    }

    class AppPage : BaseMvpPage<KServeMealContract.View, KServeMealContract.Presenter>() {
        override fun createV(msgView: View?): KServeMealView {
            return KServeMealView()
        }

        override fun createP(): KServeMealPresenter {
            return KServeMealPresenter()
        }
    }

    /**
     * Registration happens in the constructor, so the route points at this dispatcher only once an
     * instance exists.
     */
    init {
        Router.register("/storeManageMealTime_kt", this)
        Router.register("/storeManageMealTime_kt", this)
    }
}
