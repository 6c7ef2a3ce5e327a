/*
 * Stand-in for the analytics SDK (Omega): an event with its attributes, logged by OmegaSDK.
 */
package com.didichuxing.omega.sdk.common.record;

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

    @Override
    public String toString() {
        return eventId + " " + attrs;
    }
}
