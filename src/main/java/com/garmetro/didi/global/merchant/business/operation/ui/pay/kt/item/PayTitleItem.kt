/*
 * Wraps a PayGroupEntity as a pay list header; name reads its title and id reads its subtitle,
 * both on every access.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item

import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupEntity

/**
 * 支付方式 - 支付标题类
 */
class PayTitleItem(private var categoryEntity: PayGroupEntity) : PayItem {
    val name: String
        get() = categoryEntity.title

    val id: String
        get() = categoryEntity.subtitle
}
