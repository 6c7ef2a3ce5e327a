/*
 * Declares the account page's MVP pair: the presenter handles the three account actions, and the
 * view only toggles the two optional rows.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.account.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase

interface KAccountContract {
    abstract class Presenter : DialogPage2<View>() {
        abstract fun onChangePassword()

        abstract fun onLogout()

        abstract fun onDeleteAccount()

    }

    abstract class View : PageBase<Presenter>() {
        abstract fun setModifyPwdVisibility(visibility: Boolean)

        abstract fun setDeleteAccountVisibility(visibility: Boolean)
    }
}
