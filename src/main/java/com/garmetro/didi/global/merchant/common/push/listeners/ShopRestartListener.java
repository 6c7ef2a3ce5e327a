/*
 * Handles the shop-reopened push. When the push's shopId matches the current shop, it refreshes
 * shop status and then plays the restart voice prompt. Unlike the offline listeners, it runs no
 * callback.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.push.model.PushShopRestartEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

public class ShopRestartListener extends BaseMessageListener<PushShopRestartEntity> {

    @Override
    public Class<? extends PushShopRestartEntity> getMessageClass() {
        return PushShopRestartEntity.class;
    }

    @Override
    public void handleMessage(PushShopRestartEntity data) {
        Logger.getLogger("端内Push").info("恢复营业 " + data.toString());

        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);

        // Without a current shop in MerchantRepo, the push is dropped silently.
        if (merchantRepo.getShop() == null) {
            return;
        }

        //判断推送是否为当前店铺
        if (!merchantRepo.getShop().getShopId().equals(data.shopId)) {
            return;
        }

        // Status is refreshed before the prompt plays, which is the reverse of the offline
        // listeners' order.
        merchantRepo.refreshShopStatus();

        MerchantTtsPlayer.play("MERCHANT_SHOP_RESTART");
    }

    @Override
    public int getPushKey() {
        return 108;
    }
}
