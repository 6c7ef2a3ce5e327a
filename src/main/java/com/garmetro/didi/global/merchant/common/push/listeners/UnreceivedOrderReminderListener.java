/*
 * Plays a reminder prompt when a push reports orders left unaccepted for a long time. The
 * payload's fields are never read; only the push's arrival triggers the prompt.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushOrderRemindEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

public class UnreceivedOrderReminderListener extends BaseOrderListener<PushOrderRemindEntity> {

    @Override
    public void handleOrder(PushOrderRemindEntity data) {
        Logger.getLogger("端内Push").info("长时间未接单提醒");
        // Every delivered reminder plays the same fixed prompt key.
        MerchantTtsPlayer.play("NEW_ORDER_NEED_CONFIRM");
    }

    @Override
    public Class<? extends PushOrderRemindEntity> getMessageClass() {
        return PushOrderRemindEntity.class;
    }

    @Override
    public int getPushKey() {
        return 105;
    }
}
