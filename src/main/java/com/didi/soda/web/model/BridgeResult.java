/*
 * Holds one JSON reply; the field cannot be reassigned, but the JSONObject inside stays mutable.
 * toString delegates to BridgeResultUtils.convert.
 */
package com.didi.soda.web.model;

import com.didi.soda.web.tools.BridgeResultUtils;

import org.json.JSONObject;

/**
 * What a JS bridge hands back to the page: its data, answered as a success.
 */
public class BridgeResult {

    public final JSONObject data;

    public BridgeResult(JSONObject data) {
        this.data = data;
    }

    /** The answer as the page gets it. */
    @Override
    public String toString() {
        return BridgeResultUtils.convert(this).toString();
    }
}
