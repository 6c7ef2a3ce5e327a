/*
 * Handles order push key 110 by logging it and playing the ORDER_CUSTOMER_CANCEL_REQUEST prompt
 * through MerchantTtsPlayer. The shop match and order reload have already happened in
 * BaseOrderListener before handleOrder runs.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

public class CustomerCancelRequestListener extends BaseOrderListener<PushCommonEntity> {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        Logger.getLogger("端内Push").info("用户取消订单申请");
        MerchantTtsPlayer.play("ORDER_CUSTOMER_CANCEL_REQUEST");
    }

    @Override
    public Class<? extends PushCommonEntity> getMessageClass() {
        return PushCommonEntity.class;
    }

    @Override
    public int getPushKey() {
        return 110;
    }
}
