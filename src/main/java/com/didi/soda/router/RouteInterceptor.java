package com.didi.soda.router;

/**
 * A guard in front of a route. It may open another route itself.
 */
public interface RouteInterceptor {
    /** True stops the request here; false lets it go on. */
    boolean intercept(Request request, InterceptorChain chain);
}
