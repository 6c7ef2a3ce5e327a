/*
 * Receives the image picked in ChooseImagePresenter, which calls it only while a selection exists.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity

interface ShopImageConfirmListener {
    fun onConfirm(image: ShopImageEntity.ShopImage?)
}
