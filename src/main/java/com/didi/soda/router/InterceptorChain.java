/*
 * Holds a cursor into an ordered list of guards. The cursor is shared, so a guard that calls
 * proceed itself runs the rest, and the outer loop then finds nothing left. One chain serves one
 * request only.
 */
package com.didi.soda.router;

import java.util.List;

/**
 * The guards of one request, run in order until one stops it.
 */
public final class InterceptorChain {
    private final List<RouteInterceptor> interceptors;
    private int index;

    InterceptorChain(List<RouteInterceptor> interceptors) {
        this.interceptors = interceptors;
    }

    /** Runs the remaining guards on {@code request}; true if one of them stopped it. */
    public boolean proceed(Request request) {
        while (index < interceptors.size()) {
            // Example: with guards A, B and C where B returns true, A runs, B stops the request, C
            // never runs and proceed returns true.
            if (interceptors.get(index++).intercept(request, this)) {
                return true;
            }
        }
        return false;
    }
}
