/*
 * Handles order push key 103 by logging it and playing the ORDER_REMIND_ORDER_DELAY prompt through
 * MerchantTtsPlayer. The shop match and order reload have already happened in BaseOrderListener
 * before handleOrder runs.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 延迟出餐
 */
public class OrderDelayListener extends BaseOrderListener<PushCommonEntity> {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        Logger.getLogger("端内Push").info("延迟出餐");
        MerchantTtsPlayer.play("ORDER_REMIND_ORDER_DELAY");
    }

    @Override
    public Class<? extends PushCommonEntity> getMessageClass() {
        return PushCommonEntity.class;
    }

    @Override
    public int getPushKey() {
        return 103;
    }
}
