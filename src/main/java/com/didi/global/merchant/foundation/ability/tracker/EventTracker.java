/*
 * Builds one analytics event by chaining put calls into a per-instance map, then sends the event
 * id and that map to the tracking SDK when track runs. A static helper forwards page resume and
 * pause to the same SDK.
 */
package com.didi.global.merchant.foundation.ability.tracker;

import com.didi.app.nova.skeleton.Page;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    private Logger logger = Logger.getLogger("MerchantEventTracker");
    private String eventId;
    /**
     * All put methods share this map, so a repeated key keeps only its last value, whatever its
     * type.
     */
    private Map<String, Object> params = new HashMap<>();

    private EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public static EventTracker create(String eventId) {
        return new EventTracker(eventId);
    }

    public EventTracker putInt(String key, int value) {
        params.put(key, value);
        return this;
    }

    public EventTracker putLong(String key, long value) {
        params.put(key, value);
        return this;
    }

    public EventTracker putString(String key, String value) {
        params.put(key, value);
        return this;
    }

    public EventTracker putBoolean(String key, boolean value) {
        params.put(key, value);
        return this;
    }

    /**
     * A null map is ignored; entries from a non-null one overwrite existing keys.
     */
    public EventTracker putAll(Map<String, Object> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    /**
     * The map is not cleared, so calling track again resends the same parameters plus any added
     * since.
     */
    public EventTracker track() {
        logger.debug("track eventId: %1$s, params: %2$s", eventId, params);
        OmegaSDK.trackEvent(eventId, params);
        return this;
    }

    /**
     * 跟踪页面可见变化
     */
    public static void onPageVisibilityChanged(boolean visibility, Page fragment) {
        // true is reported as the page resuming, and false as it pausing.
        if (visibility) {
            OmegaSDK.firePageResumed(fragment);
        } else {
            OmegaSDK.firePagePaused(fragment);
        }
    }
}
