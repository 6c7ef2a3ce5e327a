/*
 * Handles shop open/close push key 104 by mapping the entity's type string to an action and
 * playing the matching prompt. Types 1 and 3 only play a prompt. Types 4 and 2 first require the
 * shop id to equal entity.shopName, then refresh shop status. After the switch, an open type (1 or
 * 4) posts a task through Dispatcher that starts MerchantService if it is not running.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import androidx.annotation.StringDef;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.ServiceLogUtils;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.nova.assembly.serial.Dispatcher;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.common.push.model.PushShopOpenCloseEntity;
import com.garmetro.didi.global.merchant.common.service.MerchantService;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 开关店推送
 */
public class PushShopOpenCloseListener extends BaseMessageListener<PushShopOpenCloseEntity> {

    @StringDef({"1", "2", "3", "4"})
    public @interface Type {
    }

    @Override
    public void handleMessage(PushShopOpenCloseEntity entity) {
        Logger.getLogger("端内Push").info("营业提醒，type = " + entity.type);

        // Maps type to action: "1" to 0 (open prompt), "4" to 1 (checked open with refresh), "3"
        // to 2 (manual-close prompt), "2" to 3 (checked auto close). For example, "3" plays
        // BUSINESS_HOUR_CLOSE_MANUAL.
        int action;
        @Type
        String type = entity.type;
        switch (type) {
            case "1":
                action = 0;
                break;
            case "2":
                action = 3;
                break;
            case "3":
                action = 2;
                break;
            case "4":
                action = 1;
                break;
            default:
                // An unlisted type plays nothing and, not being 1 or 4, skips the service check
                // too.
                action = -1;
                break;
        }

        switch (action) {
            case 0:
                MerchantTtsPlayer.play("BUSINESS_HOUR_OPEN");
                break;

            case 1:
                MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
                // A shop mismatch skips both the prompt and the refresh, but still reaches the
                // service check below.
                if (repo.getShop() != null && repo.getShop().getShopId().equals(entity.shopName)) {
                    MerchantTtsPlayer.play("BUSINESS_HOUR_OPEN");
                    repo.refreshShopStatus();
                }
                break;

            case 2:
                MerchantTtsPlayer.play("BUSINESS_HOUR_CLOSE_MANUAL");
                break;

            case 3:
                MerchantRepo repo2 = RepoFactory.getRepo(MerchantRepo.class);
                // The return skips the rest of the method, including the service check, which only
                // types 1 and 4 use.
                if (repo2.getShop() == null || !repo2.getShop().getShopId().equals(entity.shopName)) {
                    return;
                }
                // The refresh is requested before the prompt is chosen; pending orders select the
                // "progressing" variant.
                repo2.refreshShopStatus();
                if (isBusinessProgressing()) {
                    MerchantTtsPlayer.play("BUSINESS_HOUR_CLOSE_AUTO_PROGRESSING");
                } else {
                    MerchantTtsPlayer.play("BUSINESS_HOUR_CLOSE_AUTO");
                }
                break;

            default:
                break;
        }

        // 收到开店相关push后确保MerchantService在运行
        if ("1".equals(entity.type) || "4".equals(entity.type)) {
            // Runs through Dispatcher.post; the entity is used there only for its type in the
            // logs.
            Dispatcher.post(() -> ensureServiceRunning(entity));
        }
    }

    private static void ensureServiceRunning(PushShopOpenCloseEntity entity) {
        // Checked by service class name. When the service is missing, error code 3 is tracked and
        // the service is started with its polling intent.
        boolean serviceExisted = AppUtils.isServiceRunningInAppContext(MerchantService.class.getName());
        ServiceLogUtils.logServiceMessage("PushShopOpenCloseListenerTAG",
                "serviceExisted " + serviceExisted + ", type " + entity.type);

        Logger.info("PushShopOpenCloseListenerTAG",
                "serviceExisted " + serviceExisted + ", type " + entity.type);

        if (!serviceExisted) {
            MerchantTrackHelper.trackServiceError(3,
                    "!serviceExisted");

            MerchantService.start(AppContextHolder.getAppContext(),
                    MerchantService.makePollingIntent(AppContextHolder.getAppContext()));
        }
    }

    @Override
    public Class<? extends PushShopOpenCloseEntity> getMessageClass() {
        return PushShopOpenCloseEntity.class;
    }

    /**
     * True while OrderDomain reports pending orders; used only to choose the auto-close prompt.
     */
    private boolean isBusinessProgressing() {
        return OrderDomain.hasPendingOrders();
    }

    @Override
    public int getPushKey() {
        return 104;
    }
}
