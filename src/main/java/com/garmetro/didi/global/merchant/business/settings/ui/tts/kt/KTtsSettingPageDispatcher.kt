/*
 * Registers a router path for the text-to-speech settings and builds a phone or tablet page for
 * it. Both page classes create the same view and presenter and differ only in their base class, so
 * behaviour changes belong in TtsSettingView or TtsSettingPresenter.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.tts.kt

import android.view.View

import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
internal class KTtsSettingPageDispatcher : BiClientPageDispatcher() {

    /**
     * Registration happens when the dispatcher is constructed, binding the path to this instance.
     */
    init {
        Router.register("/voiceReminder_kt", this)
        Router.register("/voiceReminder_kt", this)
    }

    /**
     * Each call returns a new page instance.
     */
    override fun createPhonePage(): Page =
        AppPage()

    override fun createTabletPage(): Page =
        PadPage()

    /**
     * Pad Page
     */
    class PadPage : BaseNavigationSubPagePad<KTtsSettingContract.View, KTtsSettingContract.Presenter>() {

        override fun createV(view: View?): KTtsSettingContract.View {
            return TtsSettingView()
        }

        override fun createP(): KTtsSettingContract.Presenter {
            return TtsSettingPresenter()
        }
    }

    /**
     * Phone Page
     */
    class AppPage : BaseMvpPage<KTtsSettingContract.View, KTtsSettingContract.Presenter>() {

        override fun createV(view: View?): KTtsSettingContract.View {
            return TtsSettingView()
        }

        override fun createP(): KTtsSettingContract.Presenter {
            return TtsSettingPresenter()
        }
    }
}
