/*
 * Receives the outcome of one open call; Router sends it after OnRouteListener.
 */
package com.didi.soda.router;

/**
 * Hears how one opened request went.
 */
public interface RouteCallback {
    void onResponse(RouteResponse response);
}
