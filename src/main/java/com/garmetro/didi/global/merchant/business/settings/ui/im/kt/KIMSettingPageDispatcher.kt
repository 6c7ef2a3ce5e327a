/*
 * Routes the IM setting path to a page built for the client type. The tablet and phone factories
 * each return a page wrapper, and each wrapper creates a new IMSettingView and IMSettingPresenter
 * pair. The route is registered when this dispatcher is constructed.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im.kt

import android.view.View

import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
internal class KIMSettingPageDispatcher : BiClientPageDispatcher() {
    init {
        Router.register("/imSetting_kt", this)
        Router.register("/imSetting_kt", this)
    }

    override fun createTabletPage(): Page = PadPage()

    override fun createPhonePage(): Page = AppPage()

    /**
     * PadPage differs from AppPage only in its base class. Its view and presenter creation is the
     * same.
     */
    internal class PadPage : BaseNavigationSubPagePad<IMSettingView,
            IMSettingPresenter>() {
        override fun createV(argv: View?): IMSettingView {
            return IMSettingView()
        }

        override fun createP(): IMSettingPresenter {
            return IMSettingPresenter()
        }

    }

    internal class AppPage : BaseMvpPage<IMSettingView, IMSettingPresenter>() {

        override fun createV(argv: View?): IMSettingView {
            return IMSettingView()
        }

        override fun createP(): IMSettingPresenter {
            return IMSettingPresenter()
        }

    }
}
