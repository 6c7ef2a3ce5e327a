/*
 * Apollo calls this on each refresh with an empty RequestParams for the app to fill.
 */
package com.didichuxing.apollo.sdk.net;

/**
 * Fills in the app's parameters for a toggle request.
 */
public interface RequestParamsHandler {

    void handleRequestParams(RequestParams params);
}
