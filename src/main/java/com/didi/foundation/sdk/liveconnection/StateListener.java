package com.didi.foundation.sdk.liveconnection;

/**
 * Listener of connection state
 */
public interface StateListener {

    /**
     * State changed callback
     * @param o old state
     * @param n new state
     */
    void onStateChanged(int o, int n);
}
