/*
 * A process-wide singleton that holds the WifiManager between start and stop; getConnectionInfo
 * returns null before start, after stop, or when the platform throws SecurityException.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi connection as the location SDK sees it: what the Wi-Fi service reports once started
 * with a context, nothing before.
 */
final class WifiManagerWrapper {

    private static final WifiManagerWrapper INSTANCE = new WifiManagerWrapper();

    /**
     * Volatile so that a stop on one thread is seen by readers on other threads.
     */
    private volatile WifiManager wifiManager;

    private WifiManagerWrapper() {
    }

    static WifiManagerWrapper getInstance() {
        return INSTANCE;
    }

    void start(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    void stop() {
        wifiManager = null;
    }

    WifiInfo getConnectionInfo() {
        // Read once into a local so that a concurrent stop cannot clear the field between the null
        // check and the call.
        WifiManager manager = wifiManager;
        try {
            return manager == null ? null : manager.getConnectionInfo();
        } catch (SecurityException e) {
            return null;
        }
    }
}
