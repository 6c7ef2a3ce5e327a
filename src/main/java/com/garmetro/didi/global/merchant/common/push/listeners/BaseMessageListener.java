/*
 * Base for live-connection push handlers. onReceive turns the raw bytes into text and reports them
 * to stability tracking. It stops on empty text or on a shop mismatch, then parses the text into
 * the subclass's type and passes it to handleMessage. Subclasses set the target type through
 * getMessageClass and the handling through handleMessage. The same text is parsed twice: once as
 * PushBaseEntity for the shop filter, and once as the subclass type.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.annotation.SuppressLint;

import com.didi.foundation.sdk.liveconnection.LiveMessage;
import com.didi.foundation.sdk.liveconnection.MessageListener;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.push.model.PushBaseEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.HashMap;

/**
 * 消息回调基类
 */
abstract class BaseMessageListener<T> implements MessageListener {

    /**
     * Type the payload is parsed into before handleMessage. It may be a subtype of T, and its
     * fields decide what handleMessage can read.
     */
    public abstract Class<? extends T> getMessageClass();

    public abstract void handleMessage(T entity);

    private Logger log = Logger.getLogger("BaseMessageListenerTAG");

    @SuppressLint({"ReturnCount"})
    @Override
    public void onReceive(LiveMessage message) {

        if (message.getData() == null) {
            log.info("onReceive response data null");
            return;
        }

        // No charset is passed, so the bytes are decoded with the platform default charset.
        String data = new String(message.getData());

        // Tracking runs before the empty check, so an empty payload is still reported.
        logMessage(message, data);

        log.info("onReceive data: " + data);

        if (data.isEmpty()) {
            log.info("onReceive data empty");
            return;
        }

        // Light parse used only for the shop filter. A message field that is absent or differs from
        // the current shop id drops the push. With no shop, no shop id, or a null entity, the filter
        // is skipped.
        PushBaseEntity entity = JsonUtils.fromJson(data, PushBaseEntity.class);

        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        if (shop != null && shop.getShopId() != null && entity != null && !shop.getShopId().equals(entity.message)) {
            log.info("shopId wrong. entity.shopId: " + entity.message + ", currShopId: " + shop.getShopId());
            return;
        }

        // Second parse of the same text, this time into the type the subclass asks for.
        T parsed = JsonUtils.fromJson(data, getMessageClass());
        handleMessage(parsed);
    }

    /**
     * Reports the LiveMessage type and the decoded text as one stability event.
     */
    private void logMessage(LiveMessage message, String data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(message.getType()));
        map.put("msg", data);

        MerchantTrackHelper.trackStability("live_connection_new_msg", map);
    }

}
