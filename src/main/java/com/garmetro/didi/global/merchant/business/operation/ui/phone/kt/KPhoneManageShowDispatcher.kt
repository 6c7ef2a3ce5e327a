/*
 * Supplies the phone-manager screen as two page variants that share KPhoneManageShowView and
 * PhoneManagePresenter, and registers itself with Router under "/phoneManager". createTabletPage
 * returns PadPage and createPhonePage returns AppPage. The two variants differ only in how they
 * implement SubPageNavigator, which is the presenter's only route to opening further pages.
 * PadPage opens a sub page from a page class, and AppPage pushes an already built Page instance.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
@SuppressLint("TypeName")
class KPhoneManageShowDispatcher : BiClientPageDispatcher() {

    /**
     * The page is typed as a free T because the two implementations expect different things.
     * PadPage casts it to a Class, and AppPage casts it to a Page instance.
     */
    public interface SubPageNavigator {
        fun <T : Any> openSubPage(page: T, args: Bundle?)
    }

    init {
        Router.register("/phoneManager", this)
        Router.register("/phoneManager", this)
    }

    override fun createTabletPage(): Page {
        return PadPage();
    }

    override fun createPhonePage(): Page {
        return AppPage();
    }

    class PadPage : BaseNavigationSubPagePad<KPhoneManageShowView, PhoneManagePresenter>() {
        override fun createV(rootView: View?): KPhoneManageShowView {
            return KPhoneManageShowView()
        }

        override fun createP(): PhoneManagePresenter {
            return PhoneManagePresenter(object : SubPageNavigator {
                override fun <T : Any> openSubPage(page: T, args: Bundle?) {
                    // Anything other than a Class object throws ClassCastException here. The args
                    // go along unchanged to the pad's own openSubPage.
                    this@PadPage.openSubPage(page as Class<out BaseNavigationSubPagePad<*, *>>, args)
                }
            })
        }
    }

    class AppPage : BaseMvpPage<KPhoneManageShowView, PhoneManagePresenter>() {
        override fun createV(rootView: View?): KPhoneManageShowView {
            return KPhoneManageShowView()
        }

        override fun createP(): PhoneManagePresenter {
            return PhoneManagePresenter(object : SubPageNavigator {
                override fun <T : Any> openSubPage(page: T, args: Bundle?) {
                    // The presenter must pass a Page instance here, not a class, or the cast
                    // throws.
                    val pageInstance = page as Page
                    // The args are set before the push so the new page already has them when it is
                    // created.
                    pageInstance.args = args
                    // The !! throws if this page has no scope context at the moment the presenter
                    // navigates.
                    scopeContext!!.navigator.push(pageInstance)
                }
            })
        }
    }

}
