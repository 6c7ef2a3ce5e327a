/*
 * Sets up the Longevity keep-alive library and uses its heartbeat to keep MerchantService running.
 * init wires Longevity's toggles to Apollo, and its tracking and logging to MerchantTrackHelper
 * and Logger. Each heartbeat posts a check on Dispatcher that records a wake-up tick and restarts
 * the service if it is absent. All checks share one static timestamp that limits them to one every
 * two minutes. The wake-lock methods pass straight through to Longevity and are meant to be used
 * in pairs.
 */
package com.garmetro.didi.global.merchant.common.keepalive;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.longevity.Longevity;
import com.didi.longevity.LongevityConfig;
import com.didi.longevity.Toggle;
import com.didi.longevity.Tracker2;
import com.didi.nova.assembly.serial.Dispatcher;
import com.didichuxing.apollo.sdk.Apollo;
import com.garmetro.didi.global.merchant.common.service.MerchantService;
import com.garmetro.didi.global.merchant.common.service.OnlineTimeRecordService;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HideUtilityClassConstructor")
public class LongevityManager {

    /**
     * Set when the class loads, not zero, so a heartbeat check within two minutes of loading is
     * also skipped.
     */
    private static long lastServiceCheckTime = System.currentTimeMillis();

    public static void init(final Application application) {
        LongevityConfig.Builder builder = new LongevityConfig.Builder(application)
                .debug(true)
                .heartbeat(20, () -> {
                    // Each heartbeat only posts the check to Dispatcher; the work itself runs from
                    // there.
                    postServiceCheck(application);
                })
                .logger(message -> {
                    logLongevityMessage(message);
                })
                .toggle(new Toggle() {
                    @Override
                    public boolean isToggleAllow(@NotNull String s) {
                        // Longevity's feature switches and experiment parameters are answered by
                        // the Apollo toggle of the same name.
                        return Apollo.getToggle(s).allow();
                    }
                    @Override
                    public <T> T getExperimentParam(@NotNull String s, @NotNull String s1, T t) {
                        return Apollo.getToggle(s).getExperiment().getParam(s1, t);
                    }
                })
                .tracker(new Tracker2() {
                    @Override
                    public void trackError(@NotNull String state, @NotNull String state2, @NotNull String extra1,
                                           @NotNull String extra2, @NotNull Map<String, ?> params) {
                        // The raw Map cast lets the wildcard-typed params be passed to the helper.
                        MerchantTrackHelper.trackBizErrorWithExtras(state, state2, extra1, extra2, (Map) params);
                    }

                    @Override
                    public void trackEvent(@NotNull String name, @NotNull Map<String, ?> params) {
                        MerchantTrackHelper.createTracker(name).putAll((Map) params).track();
                    }
                });
        Longevity.Companion.init(builder.build());
    }

    private static void postServiceCheck(final Application application) {
       Dispatcher.post((Runnable) () -> {
           recordOnlineTimeAndCheck(application);
        });
    }

    private static void recordOnlineTimeAndCheck(final Application application) {
        // 记录拉活的次数
        OnlineTimeRecordService.getInstance().tickForWakeUp("com.garmetro.didi.global.merchant.LONGEVITY");

        checkMerchantService(application);
    }

    private static void logLongevityMessage(String message) {
        Logger.getLogger("WakeUpManagerTAG", "longevity").info(message);
    }

    /**
     * 生成WakeLock，需要释放。
     */
    @SuppressLint("InvalidWakeLockTag")
    @Nullable
    public static PowerManager.WakeLock acquireWakeLock(Context context) {
        return Longevity.Companion.acquireWakeLock();
    }

    /**
     * 释放WakeLock，和 acquireWakeLock 配套使用。
     */
    public static void releaseWakeLock(@Nullable PowerManager.WakeLock wakeLock) {
        Longevity.Companion.releaseWakeLock(wakeLock);
    }

    /**
     * 检查商服务的合理性，防止过于频繁地尝试拉起服务
     */
    private static void checkMerchantService(final Application application) {
        long currentTime = System.currentTimeMillis();
        // The throttle window is 2 * 60 * 1000 = 120000 ms. Example: with the last check at 0, a
        // heartbeat at 90000 ms returns here and leaves the timestamp unchanged. One at 130000 ms
        // runs the check and moves the timestamp to 130000.
        if (currentTime - lastServiceCheckTime < 2 * 60 * 1000) {
            Logger.getLogger("WakeUpManagerTAG").debug("checkService < 2min");
            return;
        }

        boolean serviceExisted = AppUtils.isServiceRunning(application, MerchantService.class.getName());
        Logger.getLogger("WakeUpManagerTAG").info("serviceExisted " + serviceExisted);
        if (!serviceExisted) {
            // A missing service is tracked with code 600 before it is restarted with the longevity
            // wake-up intent.
            MerchantTrackHelper.trackServiceError(600, "!serviceExisted");

            Intent intent = MerchantService.makeWakeUpLongevityIntent(application);
            MerchantService.start(application, intent);
        }

        // Updated only after a check actually runs, whether or not the service needed starting.
        lastServiceCheckTime = currentTime;
    }

}
