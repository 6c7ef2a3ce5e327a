/*
 * Handles the push that takes a shop offline after orders time out. Pushes for any shop other than
 * the one held in MerchantRepo are ignored. For a matching shop it plays a voice prompt, asks the
 * repo to refresh shop status, and posts the registered callback to the main thread. The callback
 * is static, so one registration serves every instance.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.os.Handler;
import android.os.Looper;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.push.model.PushShopOpenCloseEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 超时接单商户自动下线
 */
public class OrderTimeoutOfflineListener extends BaseMessageListener<PushShopOpenCloseEntity> {

    /**
     * Each call to setCallback replaces the previous callback, and setting null stops the
     * notifications.
     */
    private static Runnable callback;

    public static void setCallback(Runnable callback) {
        OrderTimeoutOfflineListener.callback = callback;
    }

    @Override
    public Class<? extends PushShopOpenCloseEntity> getMessageClass() {
        return PushShopOpenCloseEntity.class;
    }

    @Override
    public void handleMessage(PushShopOpenCloseEntity data) {
        Logger.getLogger("端内Push").info("超时接单商户自动下线，shopId " + data.shopName);

        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
        Shop shop = merchantRepo.getShop();
        if (shop == null) {
            return;
        }

        //判断推送是否为当前店铺
        if (!shop.shopId.equals(data.shopName)) {
            return;
        }

        MerchantTtsPlayer.play("ORDER_TIME_OUT_MISSED_AUTO_OFFLINE");

        // 刷新店铺状态
        merchantRepo.refreshShopStatus();
        // Posting to the main looper runs the callback on the UI thread after handleMessage
        // returns, whichever thread delivered the push.
        new Handler(Looper.getMainLooper()).post(() -> runCallback());
    }

    private static void runCallback() {
        // The callback is read when the post executes, so the one registered at that moment is the
        // one run.
        Runnable callback = OrderTimeoutOfflineListener.callback;
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public int getPushKey() {
        return 107;
    }
}
