/*
 * An IOException that can carry a reply object, so a catcher can tell a refused reply (getResponse
 * holds it) from a transport failure (getResponse is null).
 */
package com.didi.soda.rpc;

import java.io.IOException;

/**
 * A failed call: the transport failed (message), or the reply was refused (the reply travels with
 * it).
 */
public class HttpException extends IOException {
    private final Object response;

    public HttpException(String message) {
        super(message);
        this.response = null;
    }

    public HttpException(Object response) {
        super("RPC result refused");
        this.response = response;
    }

    public Object getResponse() {
        return response;
    }
}
