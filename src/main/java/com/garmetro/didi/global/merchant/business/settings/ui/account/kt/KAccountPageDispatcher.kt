/*
 * Registers this dispatcher under the accountManage route and builds the account page for the
 * device type. Tablets get PadPage with KAccountViewPad and phones get AppPage with
 * KAccountViewApp, and both are driven by AccountPresenter.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.account.kt

import android.view.View

import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.business.settings.ui.account.kt.app.KAccountViewApp
import com.garmetro.didi.global.merchant.business.settings.ui.account.kt.pad.KAccountViewPad
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
class KAccountPageDispatcher : BiClientPageDispatcher() {

    init {
        Router.register("/accountManage", this)
        Router.register("/accountManage", this)
    }

    /**
     * Each call builds a new page, and each page creates its own presenter, so page instances
     * share no presenter state.
     */
    override fun createTabletPage(): Page? = initDelegate()


    override fun createPhonePage(): Page? = createAppPage()

    fun initDelegate(): PadPage = PadPage()


    fun createAppPage(): AppPage = AppPage()

    /**
     * The pad variant sits inside the tablet navigation container; createV ignores its view
     * argument.
     */
    class PadPage : BaseNavigationSubPagePad<KAccountViewPad, AccountPresenter>() {
        override fun createV(view: View?): KAccountViewPad =
            KAccountViewPad()

        override fun createP(): AccountPresenter = AccountPresenter()
    }

    class AppPage : BaseMvpPage<KAccountViewApp, AccountPresenter>() {
        override fun createV(view: View?): KAccountViewApp =
            KAccountViewApp()

        override fun createP(): AccountPresenter = AccountPresenter()
    }
}
