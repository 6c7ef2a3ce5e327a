package com.didi.foundation.sdk.push;

import android.content.Context;

import com.didi.sdk.push.PushClient;
import com.didi.sdk.push.PushKey;
import com.didi.sdk.push.PushReceiveListener;
import com.didi.sdk.push.PushResponse;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Out-of-app push over the push SDK's client: once started, the messages of key
 * {@value #OUT_PUSH_KEY} on the long connection go, as JSON text, to the listeners.
 */
public class PushServiceImpl implements PushServiceProvider {

    static final int OUT_PUSH_KEY = 0;

    private final CopyOnWriteArrayList<PushListener> listeners = new CopyOnWriteArrayList<>();
    private final PushReceiveListener<PushResponse> receiver = this::dispatch;
    private LogCallback callback;

    @Override
    public void init(Context context, PushConfig config, LogCallback callback) {
        this.callback = callback;
        log("init " + config);
    }

    @Override
    public void start(Context context, PushConfig config) {
        log("start " + config);
        PushClient.getClient().registerMessageListener(PushKey.Creator.createPushMsgKey(OUT_PUSH_KEY), receiver);
    }

    @Override
    public void stop() {
        log("stop");
        PushClient.getClient().unregisterMessageListener(PushKey.Creator.createPushMsgKey(OUT_PUSH_KEY), receiver);
    }

    @Override
    public void addListener(PushListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(PushListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPushType() {
        return PUSH_TYPE_LONG_CONNECTION;
    }

    private void dispatch(PushResponse response) {
        String data = response.data == null ? null : new String(response.data, StandardCharsets.UTF_8);
        for (PushListener listener : listeners) {
            listener.onMessageReceived(data);
        }
    }

    private void log(String text) {
        if (callback != null) {
            callback.onLog(text);
        }
    }
}
