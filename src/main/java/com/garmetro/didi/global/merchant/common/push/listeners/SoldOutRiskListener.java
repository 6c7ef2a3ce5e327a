/*
 * Handles order push key 102 by logging it and playing the MERCHANT_SOLD_OUT_RISK prompt through
 * MerchantTtsPlayer. The shop match and order reload have already happened in BaseOrderListener
 * before handleOrder runs.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 菜品售罄风险提醒
 */
public class SoldOutRiskListener extends BaseOrderListener<PushCommonEntity> {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        Logger.getLogger("端内Push").info("菜品售罄风险");
        MerchantTtsPlayer.play("MERCHANT_SOLD_OUT_RISK");
    }

    @Override
    public Class<? extends PushCommonEntity> getMessageClass() {
        return PushCommonEntity.class;
    }

    @Override
    public int getPushKey() {
        return 102;
    }
}
