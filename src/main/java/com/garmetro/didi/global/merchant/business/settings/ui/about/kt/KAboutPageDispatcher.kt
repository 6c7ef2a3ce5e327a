/*
 * Routes the "/systemSettingAboutInfo" path to an about page built for either a tablet or a phone.
 * Both variants pair the same KAboutView and KAboutPresenter and differ only in base class; the
 * tablet one is a navigation sub-page. BiClientPageDispatcher decides which create method is
 * called.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.about.kt

import android.view.View

import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
class KAboutPageDispatcher : BiClientPageDispatcher() {

    init {
        // Registration runs in init, so the path resolves only once an instance of this dispatcher
        // has been created.
        Router.register("/systemSettingAboutInfo", this)
        Router.register("/systemSettingAboutInfo", this)
    }

    override fun createTabletPage(): PadPage {
        return PadPage()
    }

    override fun createPhonePage(): AppPage {
        return AppPage()
    }

    class AppPage :
        BaseMvpPage<KAboutContract.View, KAboutContract.Presenter>() {
        /**
         * The parent argument is unused; the view inflates its own layout later through
         * inflateLayout.
         */
        override fun createV(parent: View?): KAboutView {
            return KAboutView()
        }

        override fun createP(): KAboutPresenter {
            return KAboutPresenter()
        }
    }

    class PadPage :
        BaseNavigationSubPagePad<KAboutContract.View, KAboutContract.Presenter>() {
        override fun createV(parent: View?): KAboutView {
            return KAboutView()
        }

        override fun createP(): KAboutPresenter {
            return KAboutPresenter()
        }
    }
}
