/*
 * Push listener registered for key 114 with PushCommonEntity as its message class; handling only
 * writes a fixed info line to the log.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;

/**
 * Any other change to the shop's orders (push 114): the orders are loaded again.
 */
public class OrderPushListener extends BaseOrderListener<PushCommonEntity> {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        Logger.getLogger("端内Push").info("订单变化");
    }

    @Override
    public Class<? extends PushCommonEntity> getMessageClass() {
        return PushCommonEntity.class;
    }

    @Override
    public int getPushKey() {
        return 114;
    }
}
