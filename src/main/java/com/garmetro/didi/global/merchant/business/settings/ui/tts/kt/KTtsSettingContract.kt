/*
 * Declares the page pair for text-to-speech settings. The presenter publishes the current
 * SettingConfig through configProcessor, and the view page is typed to that presenter.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.tts.kt

import androidx.annotation.IntRange

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase
import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig

import io.reactivex.processors.BehaviorProcessor

internal interface KTtsSettingContract {

    abstract class View : PageBase<Presenter>()

    abstract class Presenter : DialogPage2<View>() {

        abstract val configProcessor: BehaviorProcessor<SettingConfig>

        /**
         * ttsIndex must be -1 or greater, with no upper bound declared; updater may be null.
         */
        abstract fun updateServerTtsConf(
            ttsCode: String?,
            @IntRange(from = -1) ttsIndex: Int,
            updater: FuncUtils.Func1<SettingConfig, SettingConfig>?
        )

        abstract fun updateNativeTtsConfig(updater: FuncUtils.Func1<SettingConfig, SettingConfig>?)
    }

}
