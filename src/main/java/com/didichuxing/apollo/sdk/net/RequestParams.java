/*
 * An insertion-ordered string map that the handler fills; toString shows entries in that order,
 * and that text is what Apollo logs.
 */
package com.didichuxing.apollo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters the app adds to each toggle request.
 */
public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * A repeated key replaces its value but keeps the position it was first given.
     */
    public void put(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
