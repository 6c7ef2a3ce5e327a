package com.didi.foundation.sdk.liveconnection;

/**
 * Listener of messages
 */
public interface MessageListener {
    /**
     * Message key this listener handles.
     *
     * @return Message key
     */
    int getPushKey();

    /**
     * Message arrived callback
     *
     * @param msg the arrived message
     */
    void onReceive(LiveMessage msg);
}
