/*
 * Stand-in for the IM SDK's engine, which is not rebuilt: session ids built from the business and
 * the peer's uid, the business setups the app registers, and a chat with a peer opened as a plain
 * screen (IMChatActivity) that shows who the chat is with and about which order. Once the app
 * registers a business, the engine takes in the app's push channel (its IMAssister, through SPI)
 * and broadcasts each IM message arriving on it, {"sid": session id, "batcheid": ..., "content":
 * JSON text}, as "receive_new_message_action" with the message under IMEventDispatcher's extra.
 */
package com.didi.beatles.im.access;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didi.beatles.im.event.IMEventDispatcher;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IMEngine {

    private static final Map<Integer, IMBusinessConfig> CONFIGS = new ConcurrentHashMap<>();
    private static boolean pushChannel;

    private IMEngine() {
    }

    /** The business in the top 16 bits, the peer's uid in the rest. */
    public static long generateSessionId(int businessId, long peerUid) {
        return ((long) businessId << 48) | (peerUid & 0xFFFFFFFFFFFFL);
    }

    /** As above; a group chat sets the bit below the business. */
    public static long generateSessionId(int businessId, long peerUid, boolean group) {
        return generateSessionId(businessId, peerUid) | (group ? 1L << 47 : 0L);
    }

    public static void registerBusinessConfig(Context context, int businessId, IMBusinessConfig config) {
        CONFIGS.put(businessId, config);
        takePushChannel(context.getApplicationContext());
    }

    private static synchronized void takePushChannel(Context context) {
        if (pushChannel) {
            return;
        }
        pushChannel = true;
        for (IMAssister assister : ServiceLoader.load(IMAssister.class)) {
            assister.createPushChannel((message, pushType) -> receive(context, message));
        }
    }

    /** Broadcasts the push to the app if it is an IM message; other pushes are none of IM's. */
    private static void receive(Context context, String message) {
        ArrayList<IMMessage> messages = new ArrayList<>();
        try {
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            if (!json.has("sid") || !json.has("content")) {
                return;
            }
            messages.add(new IMMessage(json.get("sid").getAsLong(),
                    json.has("batcheid") ? json.get("batcheid").getAsString() : "", json.get("content").getAsString()));
        } catch (RuntimeException e) {
            return;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("receive_new_message_action")
                .putParcelableArrayListExtra(IMEventDispatcher.IM_MESSAGE_EXTRA, messages));
    }

    public static IMBusinessConfig getBusinessConfig(int businessId) {
        return CONFIGS.get(businessId);
    }

    public static void startChatDetailActivity(Context context, IMBusinessParam param) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra(IMChatActivity.EXTRA_PARAM, param);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
