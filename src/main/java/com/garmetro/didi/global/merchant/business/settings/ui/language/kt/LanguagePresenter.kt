/*
 * Builds the language rows from MerchantLocale when created and applies the chosen locale. The
 * rows keep the supported-locale order, and each row is flagged if it equals the current locale.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.language.kt

import com.didi.global.merchant.foundation.ability.locale.MerchantLocale
import com.garmetro.didi.global.merchant.business.settings.ui.language.kt.item.KLanguageModel

import java.util.Locale

/**
 * Kotlin写的mvp-P
 * @see KLanguageContract
 */
class LanguagePresenter : KLanguageContract.Presenter() {

    override fun onCreate() {
        super.onCreate()
        val locales = MerchantLocale.getInstance().supportedLocales
        val current = MerchantLocale.getInstance().currentLocale
        val list = mutableListOf<KLanguageModel>()
        locales.forEach({ locale ->
            val selected = locale == current
            list.add(KLanguageModel(locale , selected))
        })
        logicView.show(list)
    }

    override fun changeLocale(locale: Locale) {
        MerchantLocale.getInstance().setLocale(locale)
    }
}
