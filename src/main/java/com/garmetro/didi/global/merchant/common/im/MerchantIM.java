/*
 * Singleton that listens for IM messages of one fixed session, turns each into an IMContent and
 * hands it to a single callback. It also records tracking events for those contents and for dialog
 * buttons. registerMessageReceiver installs a local broadcast receiver that filters by session id
 * and calls dispatchMessage, which also stores the message's batch id. trackBatchAction later
 * reads that stored id, so it reports the batch of the most recently dispatched message.
 * unregisterMessageReceiver removes the receiver so that a new registration can install a fresh
 * callback. It also starts an activity with an IM action extra for the context provider.
 */
package com.garmetro.didi.global.merchant.common.im;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.event.IMEventDispatcher;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.utils.IMTextUtil;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.GsonUtil;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.didi.sdk.util.TextUtil;
import com.garmetro.didi.global.merchant.common.im.model.IMContent;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;

public final class MerchantIM {

    private Logger logger = Logger.getLogger("MerchantIM");

    private String batchId;
    private BroadcastReceiver messageReceiver;
    private BehaviorProcessor<IMContent> contentProcessor;


    private MerchantIM() {
        contentProcessor = BehaviorProcessor.create();
    }

    public static MerchantIM getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * Open the given activity with action name
     *
     * @param context   - context to start from
     * @param openClass - Class to open
     * @param action    - action code
     * @return - Successful on open the activity
     */
    public boolean startActivityWithAction(Context context, Class<?> openClass, String action) {
        // An empty action starts nothing and returns false. Otherwise the result is whether
        // PhoneUtils managed to start the activity, which receives the action in the "im_action"
        // extra.
        if (!TextUtil.isEmpty(action)) {
            Intent intent = new Intent(context, openClass);
            intent.putExtra("im_action", action);
            if (!PhoneUtils.startActivitySafely(context, intent)) {
                return false;
            } else {
                return true;
            }
        } else {
            return !TextUtil.isEmpty(action);
        }
    }

    /**
     * Message receiver for the special chat session
     */
    public void registerMessageReceiver(Context context, final OnIMMessageReceiver receiver) {
        // Only messages whose sid equals this id are dispatched; messages of other sessions in the
        // same broadcast are skipped.
        final long sessionId = IMEngine.generateSessionId(259, 369436023368182L);
        IntentFilter intentFilter = new IntentFilter("receive_new_message_action");
        // The receiver is built and registered once. Later calls leave it as it is, so the callback
        // from the first registration stays in effect until unregisterMessageReceiver.
        if (messageReceiver == null) {
            messageReceiver = new BroadcastReceiver() {
                @SuppressLint("NestedIfDepth")
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("receive_new_message_action".equals(intent.getAction())) {
                        // One broadcast can carry several messages, and each matching one is
                        // dispatched in order, so the receiver may be called more than once per
                        // broadcast.
                        ArrayList<IMMessage> messages = intent.getParcelableArrayListExtra(IMEventDispatcher.IM_MESSAGE_EXTRA);
                        if (!IMTextUtil.isEmpty(messages)) {
                            for (IMMessage message : messages) {
                                if (sessionId == message.getSid()) {
                                    dispatchMessage(message, receiver);
                                }
                            }
                        }
                    }
                }
            };
            LocalBroadcastManager.getInstance(context).registerReceiver(messageReceiver, intentFilter);
        }
    }

    public void unregisterMessageReceiver(Context context) {
        if (messageReceiver != null) {
            // Clearing the field after unregistering lets the next registerMessageReceiver build a
            // new receiver with its new callback.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    public void trackContentType(int position, IMContent content) {
        // Types 1, 2 and 3 are tracked under their push names, and any other type is not tracked.
        switch ((int) content.type) {
            case 1:
                MerchantTrackHelper.trackPush(position, "eta");
                break;
            case 2:
                MerchantTrackHelper.trackPush(position, "qualification");
                break;
            case 3:
                MerchantTrackHelper.trackPush(position, "holiday");
                break;
            default:
                break;
        }
    }

    public void trackBatchAction(int position, int button) {
        MerchantTrackHelper.trackImDialog(position, batchId, button);
    }

    private void dispatchMessage(IMMessage message, OnIMMessageReceiver receiver) {
        IMContent imContent = null;
        try {
            // batchId is set before parsing, so it is updated even when parsing then fails.
            batchId = message.batcheid;
            imContent = com.didi.soda.nova.util.json.JsonUtils.fromJson(message.getContent(), IMContent.class);
            logger.info("IMMsg : " + GsonUtil.toJson(message));
            MerchantTrackHelper.trackStabilityEvent("im_new_message");
        } catch (Exception e) {
            // A parse failure is reported as a business error, and the receiver is still called
            // below with null content.
            MerchantTrackHelper.trackBizError("im", "im_str_parse_fail", "", e.getMessage());
            e.printStackTrace();
        }
        if (receiver != null) {
            receiver.onReceiver(imContent);
        }
    }

    public interface OnIMMessageReceiver {
        void onReceiver(IMContent content);
    }

    private static final class InstanceHolder {
        private static MerchantIM sInstance = new MerchantIM();
    }
}
