/*
 * Shared base for shop-offline pushes: subclasses supply the spoken text and the push key. This
 * class keeps only pushes whose shopName equals the current shop's id, then plays the text,
 * refreshes shop status, and posts the static callback to the main thread.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.os.Handler;
import android.os.Looper;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.push.model.PushShopOpenCloseEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

public abstract class ShopOfflineListener extends BaseMessageListener<PushShopOpenCloseEntity> {

    /**
     * This field is static on the base class, so all subclasses share one callback, separate from
     * OrderTimeoutOfflineListener's.
     */
    private static Runnable callback;

    public static void setCallback(Runnable callback) {
        ShopOfflineListener.callback = callback;
    }

    @Override
    public Class<? extends PushShopOpenCloseEntity> getMessageClass() {
        return PushShopOpenCloseEntity.class;
    }

    @Override
    public void handleMessage(PushShopOpenCloseEntity data) {
        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
        Shop shop = merchantRepo.getShop();
        if (shop == null) {
            return;
        }

        //判断推送是否为当前店铺
        if (!shop.shopId.equals(data.shopName)) {
            return;
        }

        MerchantTtsPlayer.play(getTtsText());

        // 刷新店铺状态
        merchantRepo.refreshShopStatus();
        // The callback runs on the main thread after handleMessage returns; if it is null at that
        // moment, nothing runs.
        new Handler(Looper.getMainLooper()).post(() -> runCallback());
    }

    private static void runCallback() {
        Runnable callback = ShopOfflineListener.callback;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * 推送对应的播报文案
     */
    public abstract String getTtsText();
}
