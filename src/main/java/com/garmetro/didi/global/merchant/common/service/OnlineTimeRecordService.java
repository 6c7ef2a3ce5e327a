/*
 * Throttles shop-status polling to at most once per 30 seconds, using one shared instance that the
 * holder class creates on the first getInstance call. MerchantService calls tick on every
 * 15-second timer tick. tickForWakeUp adds a wake-up tracking record and a longevity report around
 * the same tick.
 */
package com.garmetro.didi.global.merchant.common.service;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.longevity.monitor.LongevityMonitor;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import static com.didi.global.merchant.foundation.utility.utils.ServiceLogUtils.logServiceMessage;

/**
 * 营业时长统计服务
 */

public class OnlineTimeRecordService {
    private Logger logger = Logger.getLogger("dev_user");
    /**
     * Last accepted tick in seconds; 0 lets the first call through.
     */
    private long lastTickSeconds = 0;

    private OnlineTimeRecordService() {}

    private static final class InnerHolder {
        private static final OnlineTimeRecordService INSTANCE = new OnlineTimeRecordService();
    }

    public static OnlineTimeRecordService getInstance() {
        return InnerHolder.INSTANCE;
    }

    public void tick() {
        logServiceMessage("OnlineTimeRecordServiceTAG", "tick");
        long t_ = LocalizationUtils.DateUtils.getCurrentTimestampSeconds();
        // Example: after a pass at 5 s, ticks at 20 s and 35 s give gaps of 15 and 30, so only the
        // one at 35 s polls.
        if (t_ - lastTickSeconds < 30) return;

        logger.info("polling. t_ = " + t_);
        // Set before the shop check, so the 30 s window restarts even when no shop is present.
        lastTickSeconds = t_;


        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        if (repo.getShop() == null) return;

        // Poll
        repo.pollShopStatus();
        logServiceMessage("OnlineTimeRecordServiceTAG", "polling");
    }

    public void tickForWakeUp(String channel) {
        long t_ = LocalizationUtils.DateUtils.getCurrentTimestampSeconds();
        long duration = t_ - lastTickSeconds;
        // Once this gate passes, tick's own 30-second gate passes too, so the call below polls and
        // resets lastTickSeconds.
        if (duration < 30) return;

        logger.info("tickForWakeUp success  action: " + channel + ", duration: " + duration);
        MerchantTrackHelper.trackWakeUp("polling", channel, duration);
        // 为了刷新lastTickSeconds
        tick();

        // 统计保活质量
        LongevityMonitor.report();

    }
}
