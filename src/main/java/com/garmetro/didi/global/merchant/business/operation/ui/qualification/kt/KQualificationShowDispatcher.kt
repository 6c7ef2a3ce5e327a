/*
 * Registers a router path and makes the qualification list page for phone or tablet. Each page
 * gives its presenter a SubPageNavigator: on phone it sets the args on a Page instance and pushes
 * it, on tablet it passes a page class to the base openSubPage. The presenter picks the matching
 * target type, so the casts in the two navigators depend on that match.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@SuppressLint("TypeName")
@RouterInterceptor
class KQualificationShowDispatcher : BiClientPageDispatcher() {

    init {
        Router.register("/storeManageBusinessQualification_kt", this)
        Router.register("/storeManageBusinessQualification_kt", this)
    }

    override fun createPhonePage(): Page = AppPage()

    override fun createTabletPage(): Page = PadPage()

    class AppPage : BaseMvpPage<QualificationPage, QualificationShowPresenter>() {

        override fun createP(): QualificationShowPresenter {
            return QualificationShowPresenter(object : SubPageNavigator {
                override fun openSubPage(target: Any, bundle: Bundle?) {
                    // This cast holds only if the presenter passed a Page instance, which it does
                    // on phone.
                    val page = target as Page
                    page.args = bundle
                    // The !! throws if the page has no scopeContext when the sub page is opened.
                    scopeContext!!.navigator.push(page)
                }
            })
        }

        override fun createV(contentView: View?): QualificationPage = QualificationPage()
    }

    class PadPage : BaseNavigationSubPagePad<QualificationPage, QualificationShowPresenter>() {

        override fun createP(): QualificationShowPresenter {
            return QualificationShowPresenter(object : SubPageNavigator {
                override fun openSubPage(target: Any, bundle: Bundle?) {
                    // Here the target must be a Class of a BaseNavigationSubPagePad; the base page
                    // opens it with the bundle.
                    this@PadPage.openSubPage(target as Class<out BaseNavigationSubPagePad<*, *>>, bundle)
                }
            })
        }

        override fun createV(contentView: View?): QualificationPage = QualificationPage()
    }

    /**
     * target is typed Any because it is a Page instance on phone and a Class on tablet.
     */
    interface SubPageNavigator {
        fun openSubPage(target: Any, bundle: Bundle?)
    }
}
