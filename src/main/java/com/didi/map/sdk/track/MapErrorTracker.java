/*
 * Reports map tracking failures as a single analytics event through OmegaSDK, carrying an error
 * code and message; the one-argument overload sends an empty message.
 */
package com.didi.map.sdk.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;

public class MapErrorTracker {

    public static void trackError(int code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("error_code", code);
        params.put("error_msg", "");
        OmegaSDK.trackEvent("tech_google_map_track_ora_fail", params);
    }

    public static void trackError(int code, String msg) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("error_code", code);
        params.put("error_msg", msg);
        OmegaSDK.trackEvent("tech_google_map_track_ora_fail", params);
    }
}
