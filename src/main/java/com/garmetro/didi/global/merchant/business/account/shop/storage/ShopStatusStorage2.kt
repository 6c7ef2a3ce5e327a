/*
 * Keeps the shop's online status in memory. It is loaded once at construction from the merchant
 * storage key and written back to storage on every set.
 */
package com.garmetro.didi.global.merchant.business.account.shop.storage

import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager
import com.garmetro.didi.global.merchant.common.storage.StorageUpdater

class ShopStatusStorage2 {
    private var shopStatus: ShopOnlineStatusEntity?

    init {
        // Runs before the read below, so the load sees whatever this call leaves in storage.
        StorageUpdater.updateShopStatus()
        shopStatus = MerchantStorageManager.getInstance().getData("storage.account.shop.status", ShopOnlineStatusEntity::class.java)
        // With nothing stored, a default entity is used, so the field is never null after
        // construction.
        if (null == shopStatus) {
            shopStatus = ShopOnlineStatusEntity()
        }
    }

    fun getShopStatus(): ShopOnlineStatusEntity? = shopStatus

    /**
     * Returns 0 if either the entity or its onlineStatus is null.
     */
    fun getOnlineStatus(): Int {
        return if (null == shopStatus) {
            0
        } else {
            shopStatus?.onlineStatus ?: 0
        }
    }

    fun setShopStatus(statusEntity: ShopOnlineStatusEntity) {
        shopStatus = statusEntity
        MerchantStorageManager.getInstance().putObject("storage.account.shop.status", shopStatus)
    }
}
