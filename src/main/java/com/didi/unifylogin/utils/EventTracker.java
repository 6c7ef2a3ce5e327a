/*
 * Each call to track or send reports the event id and its parameter map to OmegaSDK again. send
 * and track do the same thing.
 */
package com.didi.unifylogin.utils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * One sign-in event for the analytics SDK.
 */
public class EventTracker {

    private final String eventId;
    private final Map<String, Object> params = new HashMap<>();

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public void track() {
        OmegaSDK.trackEvent(eventId, params);
    }

    public void send() {
        track();
    }
}
