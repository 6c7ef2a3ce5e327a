/*
 * A static pass-through to NovaJsonParser; messages reported before a logger is set are dropped.
 */
package com.didi.soda.nova.gson.adapter;

import com.didi.soda.nova.json.parser.NovaJsonParser;

/**
 * Where the adapters send each field they could not parse; hands the message to the logger that
 * the app set on NovaJsonParser.
 */
public final class JsonParseErrorReporter {
    private JsonParseErrorReporter() {
    }

    public static void report(String message) {
        NovaJsonParser.log(message);
    }
}
