/*
 * Handles order push key 109 by logging it and playing the ORDER_CUSTOMER_URGE_REQUEST prompt
 * through MerchantTtsPlayer. The shop match and order reload have already happened in
 * BaseOrderListener before handleOrder runs.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 自配送订单催单
 */
public class SelfDeliveryUrgeListener extends BaseOrderListener<PushCommonEntity> {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        Logger.getLogger("端内Push").info("自配送订单催单");
        MerchantTtsPlayer.play("ORDER_CUSTOMER_URGE_REQUEST");
    }

    @Override
    public Class<? extends PushCommonEntity> getMessageClass() {
        return PushCommonEntity.class;
    }

    @Override
    public int getPushKey() {
        return 109;
    }
}
