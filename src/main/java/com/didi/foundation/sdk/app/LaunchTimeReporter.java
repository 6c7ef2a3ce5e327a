/*
 * Sums the screen times and sends them, together with the given event maps, as one app_launch_time
 * event.
 */
package com.didi.foundation.sdk.app;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports how long the app took to start: the onCreate times of its launch screens, with the
 * main and sub events recorded on the way.
 */
public final class LaunchTimeReporter {

    private LaunchTimeReporter() {
    }

    /** Tracks the launch and returns its total: the sum of the screens' onCreate times. */
    public static long report(List<Long> screenTimes, Map<String, Object> mainEvents, Map<String, Object> subEvents) {
        // E.g. [120, 340, 80] gives 540; an empty list gives 0 and the event is still sent.
        long total = 0;
        for (Long time : screenTimes) {
            total += time;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("duration", total);
        params.put("main_events", mainEvents);
        params.put("sub_events", subEvents);
        // The event maps are put into params as the same objects, under the keys main_events and
        // sub_events.
        OmegaSDK.trackEvent("app_launch_time", params);
        return total;
    }
}
