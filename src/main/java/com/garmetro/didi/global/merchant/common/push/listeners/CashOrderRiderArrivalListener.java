/*
 * Handles order push key 106 by logging it and playing the MERCHANT_RIDER_ARRIVAL prompt through
 * MerchantTtsPlayer. The shop match and order reload have already happened in BaseOrderListener by
 * the time handleOrder runs.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 现金单骑手到店
 */
public class CashOrderRiderArrivalListener extends BaseOrderListener<PushCommonEntity> {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        Logger.getLogger("端内Push").info("现金单骑手到店");
        MerchantTtsPlayer.play("MERCHANT_RIDER_ARRIVAL");
    }

    @Override
    public Class<? extends PushCommonEntity> getMessageClass() {
        return PushCommonEntity.class;
    }

    @Override
    public int getPushKey() {
        return 106;
    }
}
