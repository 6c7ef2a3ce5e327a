/*
 * Stand-in for the analytics SDK (Omega), which is not rebuilt: every event, error and page
 * change the app tracks is written to the log under the tag "Omega".
 */
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

public final class OmegaSDK {

    static final String TAG = "Omega";

    private OmegaSDK() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        Log.i(TAG, "event " + event);
    }

    public static void trackEvent(String eventId, Map<String, ?> params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }

    public static void trackError(String module, String name, String type, String message,
                                  Map<String, Object> info) {
        Log.i(TAG, "error " + module + "/" + name + "/" + type + ": " + message + (info == null ? "" : " " + info));
    }

    public static void firePageResumed(Object page) {
        Log.i(TAG, "page resumed " + page);
    }

    public static void firePagePaused(Object page) {
        Log.i(TAG, "page paused " + page);
    }
}
