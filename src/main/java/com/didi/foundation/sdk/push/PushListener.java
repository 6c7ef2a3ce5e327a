package com.didi.foundation.sdk.push;

/**
 * Told of each out-of-app push message (its JSON text).
 */
public interface PushListener {

    void onMessageReceived(String data);
}
