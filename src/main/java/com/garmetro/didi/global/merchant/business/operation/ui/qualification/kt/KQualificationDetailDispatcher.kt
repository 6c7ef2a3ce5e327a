/*
 * Builds the page that shows a qualification's images: phone and tablet each get a page class that
 * creates the same view and presenter. After the base onCreate, both call initPageMixin, which
 * reads the title and image list from the page args and puts them on the title bar and the view.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.app.nova.skeleton.title.TitleAttr
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

class KQualificationDetailDispatcher : BiClientPageDispatcher() {

    override fun createPhonePage(): Page = AppPage()

    override fun createTabletPage(): Page = PadPage()

    class AppPage : BaseNavigationSubPagePad<QualificationDetailView, QualificationDetailPresenter>() {

        override fun onCreate(contentView: View) {
            super.onCreate(contentView)
            // Runs after super.onCreate(contentView), so the base page has done its own setup
            // before the title and images are applied.
            initPageMixin(args, this, logicView, presenter)
        }

        override fun createP(): QualificationDetailPresenter = QualificationDetailPresenter()

        override fun createV(contentView: View?): QualificationDetailView = QualificationDetailView()
    }

    class PadPage : BaseNavigationSubPagePad<QualificationDetailView, QualificationDetailPresenter>() {

        override fun onCreate(contentView: View) {
            super.onCreate(contentView)
            initPageMixin(args, this, logicView, presenter)
        }

        override fun createP(): QualificationDetailPresenter = QualificationDetailPresenter()

        override fun createV(contentView: View?): QualificationDetailView = QualificationDetailView()
    }

    companion object {

        @SuppressLint("DeclarationOrder")
        fun initPageMixin(bundle: Bundle, page: Page, v: QualificationDetailView?, p: QualificationDetailPresenter?) {
            // "KEY_TITLE" and "KEY_IMAGES" are the keys QualificationShowPresenter writes; if a
            // key is missing, getString or getStringArrayList returns null.
            val title = bundle.getString("KEY_TITLE")
            val images = bundle.getStringArrayList("KEY_IMAGES")
            page.titleBar.setTitle(TitleAttr.Builder(title).build())
            // If the view is null, no images are shown, but the title is still set.
            v?.showImages(images)
        }
    }
}
