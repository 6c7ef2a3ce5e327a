/*
 * Registers the systemSettingCache route and builds the cache page for the device type. Tablets
 * get PadPage inside the navigation container and phones get AppPage, and both use KCacheView with
 * CachePresenter.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.cache.kt

import android.view.View

import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
class KCachePageDispatcher : BiClientPageDispatcher() {

    init {
        Router.register("/systemSettingCache", this)
        Router.register("/systemSettingCache", this)
    }

    /**
     * Each call returns a new page with a new presenter.
     */
    override fun createTabletPage(): Page? = initDelegate()


    override fun createPhonePage(): Page? = createAppPage()

    fun initDelegate(): PadPage = PadPage()


    fun createAppPage(): AppPage = AppPage()


    /**
     * The page is typed with the contract types, while createV and createP return the concrete
     * classes. This lets both page variants share one view class and one presenter class.
     */
    class PadPage : BaseNavigationSubPagePad<KCacheContract.View, KCacheContract.Presenter>() {
        override fun createV(view: View?): KCacheView =
            KCacheView()

        override fun createP(): CachePresenter = CachePresenter()
    }

    class AppPage : BaseMvpPage<KCacheContract.View, KCacheContract.Presenter>() {
        override fun createV(view: View?): KCacheView =
            KCacheView()

        override fun createP(): CachePresenter = CachePresenter()
    }
}
