/*
 * Receives a request that passed its guards, plus the caller's callback.
 */
package com.didi.soda.router;

/**
 * Shows what a request leads to (registered for the router's scheme, e.g. the main activity).
 */
public interface RouteHandler {
    void onRouteRequest(Request request, RouteCallback callback);
}
