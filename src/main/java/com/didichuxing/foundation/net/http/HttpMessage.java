/*
 * Base class that fixes protocol, headers and entity at construction. getHeader looks through the
 * header list first, then falls back to values the entity reports about itself. Request and
 * response differ in where their header lists come from.
 */
package com.didichuxing.foundation.net.http;

import com.didichuxing.foundation.rpc.RpcProtocol;

import java.util.List;

/**
 * What a request and a reply share: protocol, headers and body.
 */
public abstract class HttpMessage {
    private final RpcProtocol protocol;
    /**
     * Kept as given: HttpRpcRequest passes an unmodifiable copy, while a response keeps the list
     * its builder received.
     */
    private final List<HttpHeader> headers;
    private final HttpEntity entity;

    protected HttpMessage(RpcProtocol protocol, List<HttpHeader> headers, HttpEntity entity) {
        this.protocol = protocol;
        this.headers = headers;
        this.entity = entity;
    }

    public RpcProtocol getProtocol() {
        return protocol;
    }

    public List<HttpHeader> getHeaders() {
        return headers;
    }

    /**
     * The first header of that name (any letter case), else the entity's own Content-Type and
     * Content-Length, else null.
     */
    public String getHeader(String name) {
        for (HttpHeader header : headers) {
            if (header.getName().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        // The fallback runs only when no listed header matched, so an explicit Content-Type header
        // wins over the entity's own type.
        if (entity != null && "Content-Type".equalsIgnoreCase(name) && entity.getContentType() != null) {
            return entity.getContentType().toString();
        }
        // A length of -1 means unknown and yields null, as for a streamed reply of unknown length.
        if (entity != null && "Content-Length".equalsIgnoreCase(name) && entity.getContentLength() >= 0) {
            return String.valueOf(entity.getContentLength());
        }
        return null;
    }

    public HttpEntity getEntity() {
        return entity;
    }
}
