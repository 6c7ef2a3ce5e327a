/*
 * Lazily created singleton that forwards track calls to whichever tracker RFusionContext held when
 * getInstance was first called.
 */
package com.didi.rfusion.config;

import com.didi.rfusion.RFusionContext;

import java.util.Map;

public class RFTracker implements RFusionConfig.IRFusionTracker {

    private RFusionConfig.IRFusionTracker tracker;

    private RFTracker() {
        // Read only once, so if init runs after the first getInstance this stays null and every
        // event is dropped.
        this.tracker = RFusionContext.getTracker();
    }

    @Override
    public void track(String key, Map<String, Object> params) {
        if (tracker != null) {
            tracker.track(key, params);
        }
    }

    public static RFTracker getInstance() {
        return RFTracker.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {

        private static RFTracker INSTANCE = new RFTracker();
    }
}
