/*
 * Keeps one shop status entity, read from storage under the key "cache.account.shop.status" when
 * constructed; if nothing is stored, a new empty entity is used, so the field is non-null after
 * construction.
 */
package com.garmetro.didi.global.merchant.business.account.shop.storage;

import com.didi.foundation.sdk.storage.BaseStorage;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;

/**
 * 店铺基础信息（仅包含门店状态）
 */
@Deprecated
public class ShopStatusStorage extends BaseStorage<ShopOnlineStatusEntity> {

    private ShopOnlineStatusEntity shopStatus;

    public ShopStatusStorage() {
        super("cache.account.shop.status", ShopOnlineStatusEntity.class, false);
        shopStatus = getData();
        if (shopStatus == null) {
            shopStatus = new ShopOnlineStatusEntity();
        }
    }

}
