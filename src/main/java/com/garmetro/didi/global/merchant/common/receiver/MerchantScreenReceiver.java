/*
 * Tracks screen state changes for stability reporting and passes each accepted change to
 * DoctorManager as a ScreenEvent. register listens for screen on, screen off and user present
 * broadcasts. onReceive treats user present the same as screen on and stores the latest state in a
 * static field that every instance shares. Repeated screen off broadcasts are ignored until a
 * screen on or user present arrives, while screen on events are never deduplicated.
 */
package com.garmetro.didi.global.merchant.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.common.doctor.DoctorManager;
import com.garmetro.didi.global.merchant.common.doctor.event.screen.ScreenEvent;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.HashMap;

public class MerchantScreenReceiver extends BroadcastReceiver {

    private Logger logger = Logger.getLogger("MerchantScreenReceiverTAG");

    /**
     * 注册广播接收器
     */
    public static void register(Context context) {
        if (context == null) {
            return;
        }
        // Each call registers a new instance, and all instances share lastScreenType.
        MerchantScreenReceiver merchantScreenReceiver = new MerchantScreenReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(merchantScreenReceiver, intentFilter);
    }

    // 1: screen on, 2: screen off
    public static int lastScreenType = -1;

    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            logger.error("onReceive intent null");
            return;
        }
        logger.debug("onReceive " + intent.toString() + ", lastScreenType " + lastScreenType);
        String action = intent.getAction();
        if (StringUtils.isEmpty(action)) {
            logger.error("onReceive action null");
            return;
        }
        // Both actions set state 1, and the tracked event carries the action name, which is the
        // only field that tells them apart.
        if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            lastScreenType = 1;

            logger.debug("onReceive screen on");
            HashMap<String, String> pm = new HashMap<>();
            pm.put("action", action);
            MerchantTrackHelper.trackStability("keep_alive_screen_on", pm);
            DoctorManager.diagnose(ScreenEvent.createLight());
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // The initial value is -1, so the first screen off is always reported; a second off in
            // a row returns here without tracking or diagnosing.
            if (lastScreenType == 2) {
                return;
            }
            lastScreenType = 2;

            logger.debug("onReceive screen off");
            MerchantTrackHelper.trackStabilityEvent("keep_alive_screen_off");
            DoctorManager.diagnose(ScreenEvent.createOff());
        }
    }
}
