/*
 * Connects the language list screen and its presenter: the presenter fills the list with show, and
 * the view asks for a switch with changeLocale.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.language.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.ListPage
import com.garmetro.didi.global.merchant.business.settings.ui.language.kt.item.KLanguageModel

import java.util.Locale

/**
 * Kotlin写的mvp模版
 *
 * @see KLanguageView 视图层
 * @see LanguagePresenter 逻辑层
 * @see KLanguageContract 接口适配层
 */
interface KLanguageContract {
    /**
     * Extending ListPage gives the view a list of KLanguageModel rows, with item click and
     * load-more callbacks.
     */
    abstract class View : ListPage<KLanguageModel, Presenter>() {
        abstract fun show(list: List<KLanguageModel>)
    }

    abstract class Presenter : DialogPage2<View>() {
        abstract fun changeLocale(locale: Locale)
    }
}
