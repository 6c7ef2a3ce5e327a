/*
 * Stand-in for the push SDK's long-connection client, which is not rebuilt. It keeps one TCP
 * connection to the push server (in tests and tries: the server replacement on loopback),
 * carrying one JSON object per line, UTF-8:
 *   - after connecting it sends {"user": ..., "token": ..., "appId": ...};
 *   - the server answers {"code": 0} when it accepts the user, or another code when it refuses
 *     (130: the user has not joined push), then sends messages {"key": 100, "data": "..."}.
 * Each code goes to the connection listeners as (code, 0), a dropped connection as (-1, 0); each
 * message to the listeners registered for its key. Listeners are called on the main thread.
 * A start as the user already connected (or connecting) keeps that connection; a refused one is
 * closed at once, so the next start opens a new one; a dropped one is opened again by reconnect().
 */
package com.didi.sdk.push;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushClient {

    public static final int CODE_DISCONNECTED = -1;
    private static final String TAG = "PushClient";
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final PushClient CLIENT = new PushClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, CopyOnWriteArrayList<PushReceiveListener<PushResponse>>> listeners =
            new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<PushConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile Socket socket;
    private volatile boolean connected;
    /** Where and as whom the app last started the connection; null once it stops it. */
    private String target;
    private int port;
    private JsonObject hello;

    private PushClient() {
        // The connection listeners the SPI registry lists for the push SDK.
        for (PushConnectionListener listener : com.didichuxing.foundation.spi.ServiceLoader.load(PushConnectionListener.class)) {
            connectionListeners.add(listener);
        }
    }

    public static PushClient getClient() {
        return CLIENT;
    }

    /** Connects to host:port as the given user, unless connected or connecting so already. */
    public synchronized void startPush(String host, int port, String user, String token, String appId) {
        JsonObject hello = new JsonObject();
        hello.addProperty("user", user);
        hello.addProperty("token", token);
        hello.addProperty("appId", appId);
        if (socket != null && host.equals(target) && port == this.port && hello.equals(this.hello)) {
            return;
        }
        stopPush();
        target = host;
        this.port = port;
        this.hello = hello;
        reconnect();
    }

    /** Opens the connection the app last started again, unless it is open or the app stopped it. */
    public synchronized void reconnect() {
        if (socket != null || target == null) {
            return;
        }
        final Socket s = new Socket();
        socket = s;
        String host = target;
        int p = port;
        JsonObject h = hello;
        Thread reader = new Thread(() -> run(s, host, p, h), "push-client");
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized void stopPush() {
        target = null;
        close();
    }

    private synchronized void close() {
        Socket s = socket;
        socket = null;
        connected = false;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void registerMessageListener(PushKey key, PushReceiveListener<PushResponse> listener) {
        CopyOnWriteArrayList<PushReceiveListener<PushResponse>> list = listeners.get(key.getKey());
        if (list == null) {
            listeners.putIfAbsent(key.getKey(), new CopyOnWriteArrayList<>());
            list = listeners.get(key.getKey());
        }
        list.addIfAbsent(listener);
    }

    public void unregisterMessageListener(PushKey key, PushReceiveListener<PushResponse> listener) {
        CopyOnWriteArrayList<PushReceiveListener<PushResponse>> list = listeners.get(key.getKey());
        if (list != null) {
            list.remove(listener);
        }
    }

    public void addConnectionListener(PushConnectionListener listener) {
        connectionListeners.addIfAbsent(listener);
    }

    public void removeConnectionListener(PushConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    private void run(Socket s, String host, int port, JsonObject hello) {
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            OutputStream out = s.getOutputStream();
            out.write((hello + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    receive(s, JsonParser.parseString(line).getAsJsonObject());
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.i(TAG, "connection to " + host + ":" + port + " ended: " + e);
        }
        synchronized (this) {
            if (socket != s) {
                return;
            }
            close();
        }
        notifyConnection(CODE_DISCONNECTED);
    }

    private void receive(Socket s, JsonObject message) {
        if (message.has("code")) {
            int code = message.get("code").getAsInt();
            synchronized (this) {
                if (socket != s) {
                    return;
                }
                connected = code == 0;
                if (!connected) {
                    close();
                }
            }
            notifyConnection(code);
        } else if (message.has("key")) {
            JsonElement data = message.get("data");
            String text = data == null || data.isJsonNull() ? null
                    : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            final PushResponse response = new PushResponse(message.get("key").getAsInt(),
                    text == null ? null : text.getBytes(StandardCharsets.UTF_8));
            final CopyOnWriteArrayList<PushReceiveListener<PushResponse>> list = listeners.get(response.msgType);
            if (list != null) {
                mainHandler.post(() -> {
                    for (PushReceiveListener<PushResponse> listener : list) {
                        listener.onReceive(response);
                    }
                });
            }
        }
    }

    private void notifyConnection(final int code) {
        mainHandler.post(() -> {
            for (PushConnectionListener listener : connectionListeners) {
                listener.onConnection(code, 0);
            }
        });
    }
}
