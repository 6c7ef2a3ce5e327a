/*
 * Wraps a PayModeEntity as a pay list row; name and logo are read from the entity on every access.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item

import com.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity

/**
 * 支付方式-支付项类
 */
class PayModeItem(private var mode: PayModeEntity) : PayItem {

    val name: String
        get() = mode.name

    val logo: String
        get() = mode.logo
}
