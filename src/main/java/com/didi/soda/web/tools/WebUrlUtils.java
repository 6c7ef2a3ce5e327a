/*
 * Adds parameters to a page URL's query without disturbing the rest of the URL.
 */
package com.didi.soda.web.tools;

import android.net.Uri;

import java.util.Map;

/**
 * Builds the URLs pages are opened with.
 */
public final class WebUrlUtils {

    private WebUrlUtils() {
    }

    /** The URL with the parameters added to its query; those it already has are kept. */
    public static Uri appendParams(Uri uri, Map<String, String> params) {
        Uri.Builder builder = uri.buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Null values are skipped, and a key already in the query wins. For example,
                // appending lang=en to "?lang=es" leaves lang=es. New keys are added in the map's
                // iteration order.
                if (param.getValue() != null && uri.getQueryParameter(param.getKey()) == null) {
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
        }
        return builder.build();
    }
}
