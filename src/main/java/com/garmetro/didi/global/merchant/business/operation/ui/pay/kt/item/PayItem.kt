package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item

/**
 * 支付项列表接口类
 */
interface PayItem
