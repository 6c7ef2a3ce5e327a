/*
 * Registers itself with Router under the store info path and picks a tablet or phone page for that
 * screen. Both pages pair a StoreInfoPage-based view with a StoreInfoPresenter and differ only in
 * navigation: the tablet page pushes onto its host page or opens sub pages, while the phone page
 * shows previews and routes directly. Results returned to either page go through dealPageResult,
 * which refreshes the presenter when no bundle arrives and otherwise passes the returned URL to
 * the presenter according to its code.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt

import android.annotation.SuppressLint
import android.os.Bundle

import com.didi.app.nova.skeleton.NovaPage
import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreChooseImagePage
import com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail.KStoreCategoryDispatcher
import com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail.KStoreChooseImagePage
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewModel
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewPage
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

@RouterInterceptor
@SuppressLint("TypeName")
class KStoreInfoPageDispatcher : BiClientPageDispatcher() {

    init {
        // Registration happens in init, so the route is bound only once an instance of this
        // dispatcher is constructed.
        Router.register("/storeManageStoreInfo_kt",this)
        Router.register("/storeManageStoreInfo_kt",this)
    }

    override fun createTabletPage(): Page {
        return PadPage()
    }

    override fun createPhonePage(): Page {
        return AppPage()
    }


    companion object{
        /**
         * Because every presenter call is a safe call, a null presenter makes this a no-op. For
         * example, a bundle holding code 1002 and a URL ends in onSelectedHead(url). If the bundle
         * has no "intent.code" key, getInt returns 0, so the URL goes to
         * onSelectStoreLocationPic(0, url).
         */
        private fun dealPageResult( presenter: KStoreInfoContract.Presenter?, bundle: Bundle?){
            if (bundle == null) {
                presenter?.refreshSettingInfo()
            }else{
                val code = bundle.getInt("intent.code")
                val url = bundle.getString("intent.url")
                // 1001 returns a logo, 1002 a head image, any other code a store location picture
                when (code) {
                    1001 -> presenter?.onSelectedLogo(url)
                    1002 -> presenter?.onSelectedHead(url)
                    else -> presenter?.onSelectStoreLocationPic(code, url)
                }
            }
        }
    }

    class PadPage : BaseNavigationSubPagePad<KStoreInfoContract.View, KStoreInfoContract.Presenter>() {


        override fun onPageResult(bundle: Bundle?) {
            super.onPageResult(bundle)
            // super.onPageResult runs first, then the bundle is handed to the shared result
            // handler.
            dealPageResult(presenter, bundle)
        }

        override fun createV(view: android.view.View?): KStoreInfoContract.View {
            return object : StoreInfoPage() {
                override fun openBigImagePage(url: String?) {
                    val model: ImagePreviewModel = ImagePreviewModel()
                    model.url = url
                    model.fitType = 0
                    // The preview is pushed onto hostPage rather than this sub page.
                    hostPage.pushForResult(ImagePreviewPage.create(scopeContext, model))
                }

                override fun openHostWebView(url: String?) {
                    // The tablet variant passes hostPage as the source page, while the phone
                    // variant passes scopeContext.
                    Router.build().setFromPage(hostPage).path(url).open()
                }

                override fun openCategorySubPage() {
                    openSubPage(KStoreCategoryDispatcher.PadPage::class.java, null)
                }

                override fun openTargetPage(page: NovaPage?, @KStoreChooseImagePage.TypeCode intExtra: Int, stringExtra: String?) {
                    // The page argument is not used here; this variant opens StoreChooseImagePage
                    // through openPageForResult.
                    openPageForResult(StoreChooseImagePage.newInstance(intExtra, stringExtra))
                }
            }
        }

        override fun createP(): KStoreInfoContract.Presenter {
            // Each page instance creates its own presenter, so the tablet and phone variants share
            // no presenter state.
            return StoreInfoPresenter()
        }
    }

    class AppPage : BaseMvpPage<KStoreInfoContract.View, KStoreInfoContract.Presenter>() {
        override fun onPageResult(bundle: Bundle?) {
            super.onPageResult(bundle)
            dealPageResult(presenter, bundle)
        }

        override fun createV(view: android.view.View?): KStoreInfoContract.View {
            return object : StoreInfoPage() {
                override fun openBigImagePage(url: String?) {
                    val model: ImagePreviewModel = ImagePreviewModel()
                    model.url = url
                    model.fitType = 0
                    // The phone variant shows the preview directly instead of pushing it for a
                    // result.
                    ImagePreviewPage.show(scopeContext, model)
                }

                override fun openHostWebView(url: String?) {
                    Router.build().setFromPage(scopeContext).path(url).open()
                }

                override fun openCategorySubPage() {
                    // The category screen is reached by its route path rather than by a page
                    // class.
                    Router.build().path("/storeManageStoreCategory_kt").open()
                }

                override fun openTargetPage(page: NovaPage?, @KStoreChooseImagePage.TypeCode intExtra: Int, stringExtra: String?) {
                    // The phone variant forwards the caller's page to launchForResult, unlike the
                    // tablet variant.
                    KStoreChooseImagePage.launchForResult(page, intExtra, stringExtra)
                }
            }
        }

        override fun createP(): KStoreInfoContract.Presenter {
            return StoreInfoPresenter()
        }
    }
}
