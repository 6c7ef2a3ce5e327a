/*
 * Adapts the push SDK's single client to LiveConnectionManager: start stores the parameters,
 * connect starts the push with them, and pause or stop halt it. start must run before connect, and
 * connect does nothing while paused, or after stop until start runs again. Each listener is
 * wrapped in a push SDK listener and the wrapper is kept per listener, so it is registered once
 * and the same wrapper can later be unregistered. State is volatile or held in concurrent maps
 * because calls may come from different threads.
 */
package com.didi.foundation.sdk.liveconnection;

import android.content.Context;

import com.didi.sdk.push.PushClient;
import com.didi.sdk.push.PushConnectionListener;
import com.didi.sdk.push.PushKey;
import com.didi.sdk.push.PushReceiveListener;
import com.didi.sdk.push.PushResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The long connection over the push SDK's client. The app fills ConnectionParams as
 * MerchantLiveConnection does: the user in host, the app id in ticket, the server's host in path
 * and its port in timeout.
 */
public class LiveConnectionServiceImpl implements LiveConnectionManager {

    /**
     * Listener to wrapper; the push client holds the wrapper, not the listener.
     */
    private final Map<MessageListener, PushReceiveListener<PushResponse>> messageListeners = new ConcurrentHashMap<>();
    private final Map<StateListener, PushConnectionListener> stateListeners = new ConcurrentHashMap<>();
    private volatile ConnectionParams params;
    private volatile ConnectionCallback callback;
    private volatile boolean paused;

    @Override
    public void start(Context context, ConnectionParams info) {
        params = info;
        // info must not be null here; its path and timeout are logged as host:port.
        log("start " + info.getPath() + ":" + info.getTimeout());
    }

    @Override
    public void connect() {
        // Read once into a local, so a concurrent stop cannot clear it between the check and the
        // call.
        ConnectionParams p = params;
        if (p == null || paused) {
            return;
        }
        log("connect as " + p.getHost());
        PushClient.getClient().startPush(p.getPath(), p.getTimeout(), p.getHost(), p.getToken(), p.getTicket());
    }

    @Override
    public void stop() {
        // Clearing params makes connect do nothing until start runs again, even after resume.
        params = null;
        PushClient.getClient().stopPush();
    }

    @Override
    public void pause() {
        // Unlike stop, pause keeps params, so a connect after resume reuses them.
        paused = true;
        PushClient.getClient().stopPush();
    }

    /** Lets the next connect() through again; the app connects when it has a session. */
    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public boolean isConnected() {
        return PushClient.getClient().isConnected();
    }

    @Override
    public void addStateListener(StateListener listener) {
        // A new wrapper is made on every call, but putIfAbsent keeps the first one per listener,
        // so a repeated add neither registers twice nor replaces the wrapper that remove needs.
        PushConnectionListener l = listener::onStateChanged;
        if (stateListeners.putIfAbsent(listener, l) == null) {
            PushClient.getClient().addConnectionListener(l);
        }
    }

    @Override
    public void removeStateListener(StateListener listener) {
        PushConnectionListener l = stateListeners.remove(listener);
        if (l != null) {
            PushClient.getClient().removeConnectionListener(l);
        }
    }

    @Override
    public void addMessageListener(MessageListener listener) {
        // Each push response becomes a LiveMessage carrying its type and its raw bytes.
        PushReceiveListener<PushResponse> l = response -> listener.onReceive(new LiveMessage(response.msgType, response.data));
        if (messageListeners.putIfAbsent(listener, l) == null) {
            // Registered under the key built from the listener's push key. remove rebuilds that
            // key, so getPushKey must return the same value for as long as the listener is
            // registered.
            PushClient.getClient().registerMessageListener(PushKey.Creator.createPushMsgKey(listener.getPushKey()), l);
        }
    }

    @Override
    public void removeMessageListener(MessageListener listener) {
        PushReceiveListener<PushResponse> l = messageListeners.remove(listener);
        if (l != null) {
            PushClient.getClient().unregisterMessageListener(PushKey.Creator.createPushMsgKey(listener.getPushKey()), l);
        }
    }

    @Override
    public void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public ConnectionCallback getCallback() {
        return callback;
    }

    private void log(String text) {
        // Local copy, so a concurrent setCallback(null) cannot clear it between the check and the
        // call.
        ConnectionCallback c = callback;
        if (c != null) {
            c.onLog(text);
        }
    }
}
