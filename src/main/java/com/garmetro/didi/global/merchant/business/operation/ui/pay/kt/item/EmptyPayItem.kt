package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item

/**
 * 空的支付项
 */
class EmptyPayItem : PayItem
