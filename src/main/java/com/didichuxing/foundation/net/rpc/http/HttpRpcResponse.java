/*
 * An immutable reply. HttpRpc.send builds the first one with status, headers and the live body.
 * execute then derives a second one through newBuilder, carrying either a buffered entity or
 * deserialized content. Only setEntity and build are public, so other packages can replace the
 * entity but not the status or content.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpEntity;
import com.didichuxing.foundation.net.http.HttpHeader;
import com.didichuxing.foundation.net.http.HttpMessage;
import com.didichuxing.foundation.rpc.RpcProtocol;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.util.List;

/**
 * An HTTP reply; once read, getContent() is the deserialized body.
 */
public final class HttpRpcResponse extends HttpMessage implements RpcResponse {
    private final HttpRpcRequest request;
    private final int status;
    private final String reason;
    /**
     * Stays null when no deserializer was used or the status was not 2xx.
     */
    private final Object content;

    private HttpRpcResponse(Builder builder) {
        super(builder.protocol, builder.headers, builder.entity);
        this.request = builder.request;
        this.status = builder.status;
        this.reason = builder.reason;
        this.content = builder.content;
    }

    public HttpRpcRequest getRequest() {
        return request;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public boolean isSuccessful() {
        // Only 200 to 299 counts as success: 204 does, while 304 and 404 do not and get no
        // deserialized content.
        return status >= 200 && status < 300;
    }

    @Override
    public Object getContent() {
        return content;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request = request;
        builder.protocol = getProtocol();
        builder.status = status;
        builder.reason = reason;
        // The header list and the entity are carried over by reference, so the derived response
        // shares them with this one.
        builder.headers = getHeaders();
        builder.entity = getEntity();
        builder.content = content;
        return builder;
    }

    public static final class Builder {
        private HttpRpcRequest request;
        /**
         * Stays HTTP_1_1 when setStatus is never called, and the status then stays 0, which
         * isSuccessful reports as failure.
         */
        private RpcProtocol protocol = RpcProtocol.HTTP_1_1;
        private int status;
        private String reason;
        private List<HttpHeader> headers;
        private HttpEntity entity;
        private Object content;

        Builder setRequest(HttpRpcRequest request) {
            this.request = request;
            return this;
        }

        Builder setStatus(RpcProtocol protocol, int status, String reason) {
            this.protocol = protocol;
            this.status = status;
            this.reason = reason;
            return this;
        }

        Builder setHeaders(List<HttpHeader> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setEntity(HttpEntity entity) {
            this.entity = entity;
            return this;
        }

        /**
         * Package-private; only HttpRpc.execute fills in deserialized content.
         */
        Builder setContent(Object content) {
            this.content = content;
            return this;
        }

        public HttpRpcResponse build() {
            return new HttpRpcResponse(this);
        }
    }
}
