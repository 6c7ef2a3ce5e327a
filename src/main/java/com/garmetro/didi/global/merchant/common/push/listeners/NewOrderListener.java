/*
 * Handles new-order push key 100. The base classes parse the payload as PushListEntity, check the
 * shop and reload order data, and handleOrder then only logs the entity's items.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.annotation.SuppressLint;

import com.didi.foundation.sdk.liveconnection.LiveMessage;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;
import com.garmetro.didi.global.merchant.common.push.model.PushListEntity;

/**
 * newOrder
 */
public class NewOrderListener extends BaseOrderListener {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        // The cast matches the parse, because getMessageClass returns PushListEntity and that is
        // the type the payload is parsed into.
        onNewOrder((PushListEntity) entity);
    }

    @SuppressLint({"ReturnCount"})
    @Override
    public void onReceive(LiveMessage message) {
        // Delegates straight to the inherited flow with nothing added.
        super.onReceive(message);
    }

    public void onNewOrder(PushListEntity entity) {
        Logger.getLogger("端内Push").info("新订单, orders = " + entity.items);
    }

    @Override
    public Class<? extends PushListEntity> getMessageClass() {
        return PushListEntity.class;
    }

    @Override
    public int getPushKey() {
        return 100;
    }
}
