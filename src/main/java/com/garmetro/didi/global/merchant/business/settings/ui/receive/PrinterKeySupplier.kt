/*
 * Supplies the route path of the printer page and ignores its argument.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.receive

import com.didi.global.merchant.foundation.utility.utils.FuncUtils

class PrinterKeySupplier : FuncUtils.Func1<Any, Void?> {

    override fun apply(param: Void?): @JvmSuppressWildcards String {
        return "/printer"
    }

}
