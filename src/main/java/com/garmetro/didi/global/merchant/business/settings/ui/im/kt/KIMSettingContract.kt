/*
 * Links the IM view and presenter: the presenter shows state via showSwitchStatus, and the view
 * reports toggles via setIMStatus.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase

interface KIMSettingContract {
    abstract class View : PageBase<Presenter>() {
        abstract fun showSwitchStatus(isOn: Boolean)
    }

    abstract class Presenter : DialogPage2<View>() {
        abstract fun setIMStatus(status: Int)
    }
}
