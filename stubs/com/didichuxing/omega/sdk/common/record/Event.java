/*
 * Stand-in for the analytics SDK (Omega): an event with its attributes, logged by OmegaSDK.
 */
package com.didichuxing.omega.sdk.common.record;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didi.foundation.sdk.application.FoundationApplicationListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    /**
     * Adds the device's network type ("WIFI", "MOBILE"..., "NONE" when offline).
     */
    public void putNetType() {
        Application app = FoundationApplicationListener.getApplication();
        NetworkInfo info = null;
        if (app != null) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
        }
        putAttr("net_type", info != null && info.isConnected() ? info.getTypeName() : "NONE");
    }

    @Override
    public String toString() {
        return eventId + " " + attrs;
    }
}
