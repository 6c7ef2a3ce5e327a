/*
 * Called for every outcome, before the request's own callback.
 */
package com.didi.soda.router;

/**
 * Hears how every request went (set by Router.init).
 */
public interface OnRouteListener {
    void onRoute(RouteResponse response);
}
