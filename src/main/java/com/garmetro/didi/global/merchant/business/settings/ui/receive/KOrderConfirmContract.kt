/*
 * Declares the view and presenter halves of the order-confirmation settings page. The presenter
 * pushes checkbox state and battery and printer status icons to the view. It also builds the alert
 * configurations for switching between automatic and manual confirmation.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.receive

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig

interface KOrderConfirmContract {

    abstract class View : PageBase<Presenter>() {
        /**
         * The presenter passes 0 for automatic and 1 for manual confirmation.
         */
        abstract fun updateCheckboxState(type: Int)

        abstract fun updateEleStatusIcon(isEnable: Boolean)

        abstract fun updatePrinterStatusIcon(isEnable: Boolean)
    }

    abstract class Presenter : DialogPage2<View>() {

        abstract fun openPrinterPage()

        abstract fun generateDialogModel(activityProviderIsAuto: Boolean): AlertDialogConfig

        /**
         * Nullable because one implementation returns an alert built from fetched notice text.
         */
        abstract fun generateAutoConfirmDialogModel(): AlertDialogConfig?
    }
}
