/*
 * Handles order-cancelled push key 101. The payload is parsed as PushOrderCanceledEntity, and
 * after BaseOrderListener's shop check and order reload, its type picks the prompt.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.annotation.SuppressLint;

import androidx.annotation.StringDef;

import com.didi.foundation.sdk.liveconnection.LiveMessage;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;
import com.garmetro.didi.global.merchant.common.push.model.PushOrderCanceledEntity;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

/**
 * 订单取消
 */
public class PushOrderCanceledListener extends BaseOrderListener {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        onOrderCanceled((PushOrderCanceledEntity) entity);
    }

    @SuppressLint({"ReturnCount"})
    @Override
    public void onReceive(LiveMessage message) {
        super.onReceive(message);
    }

    /**
     * Type "1" plays the system-cancel prompt and "2" the customer-cancel prompt. Any other value,
     * including null, is only logged, because equals is called on the literals.
     */
    public void onOrderCanceled(PushOrderCanceledEntity entity) {
        Logger.getLogger("端内Push").info("订单取消, type = " + entity.type);

        @Type
        String t = entity.type;

        if ("1".equals(t)) {              // 1: 系统取消
            MerchantTtsPlayer.play("ORDER_CANCEL_SYSTEM_CANCEL");
        } else if ("2".equals(t)) {       // 2: 客户取消
            MerchantTtsPlayer.play("ORDER_CANCEL_CUSTOMER_CANCEL");
        }
    }

    @Override
    public Class<? extends PushOrderCanceledEntity> getMessageClass() {
        return PushOrderCanceledEntity.class;
    }

    @Override
    public int getPushKey() {
        return 101;
    }

    /**
     * Marks the allowed values for lint only; nothing at runtime rejects other strings.
     */
    @StringDef({"1", "2"})
    public @interface Type {
    }
}
