/*
 * Routes the remark-setting path to one of two page shells. The dispatcher registers itself with
 * Router, and BiClientPageDispatcher then asks it for either a tablet page or a phone page. Both
 * shells create the same RemarkSettingView and RemarkSettingPresenter and differ only in the base
 * class they extend.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark.kt

import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
class KRemarkSettingPageDispatcher : BiClientPageDispatcher() {

    init {
        Router.register("/remarkSetting_kt", this)
        Router.register("/remarkSetting_kt", this)
    }

    override fun createTabletPage(): Page = PadPage()

    override fun createPhonePage(): Page = AppPage()

    class AppPage : BaseMvpPage<KRemarkSettingContract.View, KRemarkSettingContract.Presenter>() {

        // The passed view is ignored; each call returns a new RemarkSettingView.
        override fun createV(view: android.view.View?): KRemarkSettingContract.View {
            return RemarkSettingView()
        }

        override fun createP(): KRemarkSettingContract.Presenter {
            return RemarkSettingPresenter()
        }
    }

    /**
     * Same view and presenter as AppPage, hosted in the pad navigation sub-page base instead.
     */
    class PadPage : BaseNavigationSubPagePad<KRemarkSettingContract.View, KRemarkSettingContract.Presenter>() {

        override fun createV(view: android.view.View?): KRemarkSettingContract.View {
            return RemarkSettingView()
        }

        override fun createP(): KRemarkSettingContract.Presenter {
            return RemarkSettingPresenter()
        }
    }

}
