/*
 * Overrides ShopOfflineListener's prompt text and push key, 113, for the platform-offline case.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

/**
 * 平台下线
 */
public class ShopOfflinePlatformListener extends ShopOfflineListener {

    @Override
    public String getTtsText() {
        return "MERCHANT_SHOP_OFFLINE_BY_PLAFORM";
    }

    @Override
    public int getPushKey() {
        return 113;
    }
}
