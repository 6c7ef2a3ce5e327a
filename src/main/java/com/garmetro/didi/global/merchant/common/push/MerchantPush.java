/*
 * Sets up the platform push client from login, device and environment data and owns its single
 * notification listener. init() builds the PushConfig, hands it to PushService with a log callback
 * and adds the listener. start() passes the stored config, so it needs init() first. stop()
 * removes the listener and stops the service.
 */
package com.garmetro.didi.global.merchant.common.push;

import android.content.Context;

import com.didi.foundation.sdk.push.PushConfig;
import com.didi.foundation.sdk.push.PushListener;
import com.didi.foundation.sdk.push.PushService;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils;
import com.garmetro.didi.global.merchant.common.push.listeners.NotificationPushReceiver;

public class MerchantPush {

    private static class InstanceHolder {
        private static MerchantPush sInstance = new MerchantPush();
    }

    /**
     * Null until init() runs, and start() passes it unchanged, so calling start() before init()
     * hands null to PushService.
     */
    private PushConfig pushClient;
    /**
     * Created once in the constructor, so stop() removes the same instance that init() added.
     */
    private PushListener pushListener;

    private Logger logger = Logger.getLogger("MerchantPush");
    private boolean initialized = false;

    private MerchantPush() {
        pushListener = new NotificationPushReceiver();
    }

    public static MerchantPush getInstance() {
        return InstanceHolder.sInstance;
    }

    public void init(Context context) {
        logger.info("init, mInitialized = " + initialized);
        // 初始化推送服务
        pushClient = new PushConfig();
        pushClient.setAppId(1055);
        pushClient.setAppVersion(String.valueOf(2021030503));
        pushClient.setPushUrl(RepoFactory.getRepo(EnvironmentRepo.class).getPushUrl());
        pushClient.setDeviceId(DeviceInfoUtils.getDeviceId());
        pushClient.setPhone(MerchantLoginService.getInstance().getPhone());
        pushClient.setToken(MerchantLoginService.getInstance().getToken());
        pushClient.setUserId(MerchantLoginService.getInstance().getUserId());
        // Debug mode is on whenever the environment is not marked online.
        pushClient.setDebugMode(!RepoFactory.getRepo(EnvironmentRepo.class).getEnvironment().online);
        PushService.getInstance().init(context, pushClient, this::log);
        PushService.getInstance().addListener(pushListener);
        initialized = true;
    }

    private void log(String log) {
        logger.info(log);
    }

    public void start(Context context) {
        PushService.getInstance().start(context, pushClient);
    }

    /**
     * Clears initialized but keeps pushClient, so a start() after stop() reuses the old config
     * unless init() runs again.
     */
    public void stop() {
        PushService.getInstance().removeListener(pushListener);
        PushService.getInstance().stop();
        initialized = false;
    }
}
