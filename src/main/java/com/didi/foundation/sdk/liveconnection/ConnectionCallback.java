/*
 * Receives log lines, such as the start and connect messages of LiveConnectionServiceImpl.
 */
package com.didi.foundation.sdk.liveconnection;

/**
 * Told, as text, what the long connection is doing.
 */
public interface ConnectionCallback {

    void onLog(String log);
}
