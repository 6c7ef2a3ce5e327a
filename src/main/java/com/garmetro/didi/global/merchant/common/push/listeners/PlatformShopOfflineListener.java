/*
 * Handles push key 112, which takes the shop offline. A PushMessageEntity passes only if its code
 * is 11 when AppUtils.isEnabled() is true, or -1 when it is false, and only if its imageUrl equals
 * the current shop id. A passing push plays the offline prompt and asks the repo to refresh shop
 * status. It then hands the entity to a static callback on the main thread.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.push.model.PushMessageEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 系统踢下线
 */
@SuppressLint("TypeName")
public class PlatformShopOfflineListener extends BaseMessageListener<PushMessageEntity> {

    private Logger log2 = Logger.getLogger("PushFirstOrderUnreceive");

    /**
     * Static, so one callback is shared by all instances. Setting it again replaces the old one,
     * and setting null turns delivery off.
     */
    private static Consumer<PushMessageEntity> onShopOfflineCallback;

    /**
     * 设置关店回调，如果能收到push就会触发回调
     */
    public static void setCallback(Consumer<PushMessageEntity> callback) {
        onShopOfflineCallback = callback;
    }

    @Override
    public Class<? extends PushMessageEntity> getMessageClass() {
        return PushMessageEntity.class;
    }

    @Override
    public void handleMessage(PushMessageEntity entity) {
        if (AppUtils.isEnabled()) {
            if (entity.code != 11) {
                log2.info("过滤无效 Push " + entity.code);
                return;
            }
        } else {
            if (entity.code != -1) {
                log2.info("过滤无效 Push " + entity.code);
                return;
            }
        }

        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        Shop shop = repo.getShop();
        if (shop == null) {
            return;
        }

        if (!shop.shopId.equals(entity.imageUrl)) {
            return;
        }

        MerchantTtsPlayer.play("MERCHANT_SHOP_OFFLINE_BY_PLAFORM");
        repo.refreshShopStatus();

        // Posted to the main looper so the callback runs on the main thread, whatever thread
        // delivered the push.
        new Handler(Looper.getMainLooper()).post(() -> notifyCallback(entity));

    }

    private static void notifyCallback(PushMessageEntity entity) {
        // Read once into a local, so a callback cleared between the null check and the call is not
        // invoked as null.
        Consumer<PushMessageEntity> callback = onShopOfflineCallback;
        if (callback != null) {
            callback.accept(entity);
        }
    }

    @Override
    public int getPushKey() {
        return 112;
    }
}
