/*
 * Wraps a bridge result in the fixed success envelope pages receive. errno and errmsg are always 0
 * and "success", and a null result or null data becomes an empty JSON object.
 */
package com.didi.soda.web.tools;

import com.didi.soda.web.model.BridgeResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer pages get from a bridge: {"errno": 0, "errmsg": "success", "data": {...}}.
 */
public final class BridgeResultUtils {

    private BridgeResultUtils() {
    }

    public static JSONObject convert(BridgeResult result) {
        JSONObject json = new JSONObject();
        try {
            json.put("errno", 0);
            json.put("errmsg", "success");
            json.put("data", result == null || result.data == null ? new JSONObject() : result.data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
