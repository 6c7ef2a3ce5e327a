/*
 * Hosts the image chooser page and returns the picked image to the page that pushed it.
 * launchForResult builds the page with its type code and current url in the arguments and pushes
 * it for a result. On confirm, the presenter's listener writes the chosen image's downloadUrl back
 * into those arguments and finishes with them.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.didi.app.nova.skeleton.NovaPage
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity

@SuppressLint("TypeName")
class KStoreChooseImagePage : BaseMvpPage<KStoreChooseImageContract.View, KStoreChooseImageContract.Presenter>() {

    /**
     * Kept at runtime; it names no allowed values itself.
     */
    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    annotation class TypeCode

    override fun createP(): KStoreChooseImageContract.Presenter? {
        return createPresenter()
    }

    override fun createV(view: View?): KStoreChooseImageContract.View? {
        return createView(view)
    }

    protected fun createView(view: View?): KStoreChooseImageContract.View? {
        return StoreChooseImageView()
    }

    protected fun createPresenter(): KStoreChooseImageContract.Presenter? {
        return ChooseImagePresenter(object : ShopImageConfirmListener {
            override fun onConfirm(image: ShopImageEntity.ShopImage?) {
                // With no scope context nothing happens and the page stays open; otherwise the
                // result is the page's own arguments, so "intent.code" stays and "intent.url" is
                // overwritten, with null when image is null.
                if (getScopeContext() != null) {
                    val scopeContext = getScopeContext()
                    val bundle = scopeContext!!.arguments
                    bundle.putString("intent.url", image?.downloadUrl)
                    finish(bundle)
                }
            }
        })
    }

    @SuppressLint("MethodName")
    companion object {

        fun launchForResult(parent: NovaPage?,@TypeCode type: Int, url: String?) {
            // The page is built even when parent is null, but it is pushed only if both parent and
            // its navigator are non-null.
            val page = getChooseImagePage(type, url)
            if (parent != null) {
                val controller = parent.navigator
                controller?.pushForResult(page)
            }
        }

        private fun getChooseImagePage(@TypeCode type: Int, url: String?): KStoreChooseImagePage {
            val page =KStoreChooseImagePage()
            val arg = Bundle()
            arg.putInt("intent.code", type)
            arg.putString("intent.url", url)
            page.setArgs(arg)
            return page
        }
    }
}
