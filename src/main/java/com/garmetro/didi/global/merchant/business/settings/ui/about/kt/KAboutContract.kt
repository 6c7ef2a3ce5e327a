/*
 * Pairs the about page's view and presenter types; the presenter must supply openLegalDetailPage,
 * which the view calls on a legal-row tap.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.about.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase

interface KAboutContract {
    abstract class View : PageBase<Presenter>()

    abstract class Presenter : DialogPage2<View>() {
        abstract fun openLegalDetailPage()
    }
}
