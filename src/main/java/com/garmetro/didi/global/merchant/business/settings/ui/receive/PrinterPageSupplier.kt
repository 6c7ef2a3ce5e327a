/*
 * Supplies the tablet printer settings page class and ignores its argument. The tablet presenter
 * casts this class to a navigation sub-page class to open it.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.receive

import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.garmetro.didi.global.merchant.business.settings.ui.printer.PrinterSettingPageDispatcher

class PrinterPageSupplier : FuncUtils.Func1<Any, Void?> {

    override fun apply(param: Void?): @JvmSuppressWildcards Class<PrinterSettingPageDispatcher.PrinterSettingPadPage> {
        return PrinterSettingPageDispatcher.PrinterSettingPadPage::class.java
    }

}
