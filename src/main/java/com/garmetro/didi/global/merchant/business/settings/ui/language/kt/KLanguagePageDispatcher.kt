/*
 * Maps the language setting route to a tablet or phone page. createTabletPage goes through
 * initDelegate to PadPage, and createPhonePage goes through createAppPage to AppPage. Both
 * wrappers build a new KLanguageView and LanguagePresenter, so no state is shared between page
 * instances.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.language.kt

import android.view.View

import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

/**
 * Kotlin写的page
 *
 * @see KLanguageView        视图层
 * @see LanguagePresenter    逻辑层
 * @see KLanguageContract    接口适配层
 */
@RouterInterceptor
internal class KLanguagePageDispatcher : BiClientPageDispatcher() {
    init {
        Router.register("/systemSettingLanguage", this)
        Router.register("/systemSettingLanguage", this)
    }

    override fun createTabletPage(): Page {
        return initDelegate()
    }

    override fun createPhonePage(): Page {
        return createAppPage()
    }

    /**
     * These are public one-line factories, and they are kept separate from the overridden create
     * methods that call them.
     */
    fun initDelegate(): PadPage {
        return PadPage()
    }

    fun createAppPage(): AppPage {
        return AppPage()
    }


    /**
     * The generic types are the contract's abstract classes. The overrides still return the
     * concrete classes, because Kotlin allows covariant return types.
     */
    class PadPage : BaseNavigationSubPagePad<KLanguageContract.View, KLanguageContract.Presenter>() {
        override fun createV(argv: android.view.View?): KLanguageView {
            return KLanguageView()
        }

        override fun createP(): LanguagePresenter {
            return LanguagePresenter()
        }

    }

    class AppPage : BaseMvpPage<KLanguageContract.View, KLanguageContract.Presenter>() {

        override fun createV(argv: android.view.View?): KLanguageView {
            return KLanguageView()
        }

        override fun createP(): LanguagePresenter {
            return LanguagePresenter()
        }

    }
}
