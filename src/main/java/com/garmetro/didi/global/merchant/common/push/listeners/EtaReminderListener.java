/*
 * Plays the MERCHANT_DELIVER_ETA prompt for push key 115. It extends BaseMessageListener directly,
 * so only the base shop filter applies and order data is not reloaded. The payload is parsed as a
 * plain Object and never read.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 骑手到店eta提醒
 */
public class EtaReminderListener extends BaseMessageListener<Object> {

    @Override
    public Class<?> getMessageClass() {
        return Object.class;
    }

    @Override
    public void handleMessage(Object message) {
        Logger.getLogger("端外Push").info("骑手到店ETA三分钟提醒");
        MerchantTtsPlayer.play("MERCHANT_DELIVER_ETA");
    }

    @Override
    public int getPushKey() {
        return 115;
    }
}
