/*
 * Defines the view and presenter roles for the meal-time page: the presenter pushes time and tip
 * text and loading state to the view, which asks it for minutes and submits input.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase

interface KServeMealContract {

    abstract class View : PageBase<Presenter>() {
        abstract fun showLoading()

        abstract fun hideLoading()

        abstract fun onSubmitSuccess()

        abstract fun showTip(tip: String?)

        abstract fun showTime(time: String?)
    }

    abstract class Presenter : DialogPage2<View>() {

        /**
         * Current production time in whole minutes, used to prefill the editors.
         */
        abstract fun getTimeMinute(): Int

        abstract fun submitTime(time: String?)
    }
}
