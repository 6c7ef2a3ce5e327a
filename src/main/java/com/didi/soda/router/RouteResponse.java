/*
 * An immutable outcome that reads url, path and extras live from its Request, so they reflect the
 * request after resolve. For a request with no address, the path is null.
 */
package com.didi.soda.router;

import android.os.Bundle;

/**
 * How a request went: 200 when handed to the route handler, 404 with no such route, 403 when a
 * guard stopped it, 503 with no handler to show it.
 */
public class RouteResponse {
    static final int OK = 200;
    static final int INTERCEPTED = 403;
    static final int NOT_FOUND = 404;
    static final int NO_HANDLER = 503;

    private final Request request;
    private final int code;
    private final String message;

    RouteResponse(Request request, int code, String message) {
        this.request = request;
        this.code = code;
        this.message = message;
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getPath() {
        return request.getPath();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only 200 counts as success; 403, 404 and 503 all give false.
     */
    public boolean isSuccess() {
        return code == OK;
    }

    /** The request's extras. */
    public Bundle getBundle() {
        return request.getExtras();
    }

    @Override
    public String toString() {
        // Shows only the code and message, not the address.
        return "RouteResponse{" + code + ", " + message + "}";
    }
}
