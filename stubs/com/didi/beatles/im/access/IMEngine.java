/*
 * Stand-in for the IM SDK's engine, which is not rebuilt: session ids built from the business and
 * the peer's uid, the business setups the app registers, and a chat with a peer opened as a plain
 * screen (IMChatActivity) that shows who the chat is with and about which order.
 */
package com.didi.beatles.im.access;

import android.content.Context;
import android.content.Intent;

import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didi.beatles.im.module.entity.IMBusinessParam;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IMEngine {

    private static final Map<Integer, IMBusinessConfig> CONFIGS = new ConcurrentHashMap<>();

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
