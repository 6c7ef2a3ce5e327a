/*
 * Handles refund-request push key 111 with only a log line. No prompt plays, but BaseOrderListener
 * still checks the shop and reloads order data before handleOrder runs.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.annotation.SuppressLint;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity;

/**
 * 退款申请
 */
@SuppressLint("TypeName")
public class RefundRequestListener extends BaseOrderListener<PushCommonEntity> {

    @Override
    public void handleOrder(PushCommonEntity entity) {
        Logger.getLogger("端内Push").info("用户退款申请");
    }

    @Override
    public Class<? extends PushCommonEntity> getMessageClass() {
        return PushCommonEntity.class;
    }

    @Override
    public int getPushKey() {
        return 111;
    }
}
