package com.didi.foundation.sdk.liveconnection;

import android.content.Context;

/**
 * LiveConnectionService loads implementations through the SPI ServiceLoader and forwards to them.
 * Callers usually use that singleton. Listeners are added and removed one at a time, while a
 * single ConnectionCallback is set and read back.
 */
public interface LiveConnectionManager {
    /**
     * start the service
     */
    void start(Context context, ConnectionParams info);

    /** Connects, or connects again, with the params given to start. */
    void connect();

    /**
     * stop the service
     */
    void stop();

    /**
     * pause the service
     */
    void pause();

    /**
     * resume the service
     */
    void resume();

    /**
     * Check whether service is connected or not.
     *
     * @return true if connected, false otherwise
     */
    boolean isConnected();

    /**
     * Add listener for connection state changing
     *
     * @param listener Listener of connection state
     */
    void addStateListener(StateListener listener);

    /**
     * Remove listener for connection state changing
     *
     * @param listener Listener of connection state
     */
    void removeStateListener(StateListener listener);

    /**
     * Add listener for message arriving.
     *
     * @param listener Listener for message arriving
     */
    void addMessageListener(MessageListener listener);

    /**
     * Remove listener for message arriving.
     *
     * @param listener Listener for message arriving
     */
    void removeMessageListener(MessageListener listener);

    /**
     * Set the callback.
     *
     * @param callback the callback
     */
    void setCallback(ConnectionCallback callback);

    /**
     * Get the callback.
     * @return the callback
     */
    ConnectionCallback getCallback();
}
