package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils

// Number of pay mode columns per row, depending on the client type
fun getColumnCount(): Int {
    // The result is the divisor when padding rows, so both branches must stay above zero.
    return ConditionalFuncUtils.selectByEnv(null, { 3 }, { 2 })
}
