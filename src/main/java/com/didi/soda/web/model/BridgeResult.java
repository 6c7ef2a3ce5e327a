package com.didi.soda.web.model;

import org.json.JSONObject;

/**
 * What a JS bridge hands back to the page: its data, answered as a success.
 */
public class BridgeResult {

    public final JSONObject data;

    public BridgeResult(JSONObject data) {
        this.data = data;
    }
}
