/*
 * Routes "/storeManageStoreCategory_kt" to a category page and builds either a tablet or a phone
 * page class for it; both pair CategoryView with CategoryPresenter.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import android.view.View
import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
internal class KStoreCategoryDispatcher : BiClientPageDispatcher() {

    /**
     * Registration happens in the constructor, so the route resolves to this dispatcher only once
     * an instance has been created.
     */
    init {
        Router.register("/storeManageStoreCategory_kt", this)
        Router.register("/storeManageStoreCategory_kt", this)
    }

    /**
     * Each call returns a new page instance; no page is cached.
     */
    override fun createTabletPage(): Page? {
        return PadPage()
    }

    override fun createPhonePage(): Page? {
        return AppPage()
    }

    /**
     * Both page variants build a fresh CategoryView and CategoryPresenter. Only the base page
     * class differs.
     */
    class PadPage : BaseNavigationSubPagePad<CategoryView, CategoryPresenter>() {

        override fun createV(v: View?): CategoryView {
            return CategoryView()
        }

        override fun createP(): CategoryPresenter {
            return CategoryPresenter()
        }
    }

    class AppPage : BaseMvpPage<CategoryView, CategoryPresenter>() {

        override fun createV(v: View?): CategoryView {
            return CategoryView()
        }

        override fun createP(): CategoryPresenter {
            return CategoryPresenter()
        }
    }
}
