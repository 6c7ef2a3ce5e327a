/*
 * Receives the image the chooser picks; the shown presenter never passes null here.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity;

public interface OnImageConfirmListener {

    void onConfirm(ShopImageEntity.ShopImage selectedImage);
}
