/*
 * Logs broadcasts sent when system dialogs close, and records a stability event when the reason
 * extra says the home key was pressed. register listens only for ACTION_CLOSE_SYSTEM_DIALOGS.
 * onReceive drops intents that are null or have no action, then applies a time debounce before it
 * reads the reason.
 */
package com.garmetro.didi.global.merchant.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class MerchantPhoneKeyReceiver extends BroadcastReceiver {

    private Logger logger = Logger.getLogger("PhoneKeyReceiverTAG");

    /**
     * 注册广播接收器
     */
    public static void register(Context context) {
        if (context == null) {
            return;
        }

        // Each call registers a separate instance, and each instance keeps its own debounce time.
        MerchantPhoneKeyReceiver homeKeyReceiver = new MerchantPhoneKeyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeKeyReceiver, intentFilter);
    }

    /**
     * Time of the last accepted broadcast, in milliseconds; it starts at 0, so the first broadcast
     * always passes.
     */
    private long lastReceiveTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            logger.error("onReceive intent null");
            return;
        }
        logger.debug("onReceive " + intent.toString());
        String action = intent.getAction();
        if (StringUtils.isEmpty(action)) {
            logger.error("onReceive action null");
            return;
        }
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            // Drops broadcasts that arrive within 200 ms of the last accepted one, e.g. 10,150
            // minus 10,000 gives 150, so that broadcast is skipped; only accepted broadcasts
            // update the time.
            if ((System.currentTimeMillis() - lastReceiveTime) <= 200) {
                logger.error("onReceive <= 200");
                return;
            }
            lastReceiveTime = System.currentTimeMillis();
            String reason = intent.getStringExtra("reason");
            logger.debug("onReceive reason " + reason);
            // Any other reason is only logged.
            if ("homekey".equals(reason)) {
                MerchantTrackHelper.trackStabilityEvent("keep_alive_click_home_key");
            }
        }
    }
}
