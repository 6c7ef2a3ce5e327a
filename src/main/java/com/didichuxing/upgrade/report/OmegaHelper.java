/*
 * Stateless singleton that forwards event ids, with optional parameters, to the analytics SDK's
 * trackEvent.
 */
package com.didichuxing.upgrade.report;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the upgrade SDK's events to the analytics SDK.
 */
public final class OmegaHelper {
    private static final OmegaHelper INSTANCE = new OmegaHelper();

    private OmegaHelper() {
    }

    public static OmegaHelper getInstance() {
        return INSTANCE;
    }

    public void track(String eventId) {
        // The one-argument form sends a new empty map, never null.
        track(eventId, new HashMap<>());
    }

    public void track(String eventId, Map<String, Object> params) {
        OmegaSDK.trackEvent(eventId, params);
    }
}
