/*
 * Pairs the remark-setting page with its presenter: View is a PageBase driven by a Presenter, and
 * Presenter is a DialogPage2 driving that View, each typed to the other.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase

interface KRemarkSettingContract {

    abstract class View : PageBase<Presenter>() {

        abstract fun showSwitchStatus(status: Boolean)

        abstract fun showLoading()

        abstract fun hideLoading()
    }

    abstract class Presenter : DialogPage2<View>() {

        abstract fun setRemarkStatus(status: Int)
    }
}
