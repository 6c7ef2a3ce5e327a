/*
 * An immutable request built through its Builder, with the protocol always HTTP_1_1. newBuilder
 * copies every field back into a builder, so interceptors and HttpRpcClient can derive a changed
 * request without touching the original. The client field is filled only by HttpRpcClient.newRpc.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpEntity;
import com.didichuxing.foundation.net.http.HttpHeader;
import com.didichuxing.foundation.net.http.HttpMessage;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.rpc.RpcProtocol;
import com.didichuxing.foundation.rpc.RpcRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpRpcRequest extends HttpMessage implements RpcRequest {
    private final String url;
    private final HttpMethod method;
    private final HttpRpcClient client;

    private HttpRpcRequest(Builder builder) {
        // The headers are snapshotted at build time, so later builder calls do not reach this
        // request, and the list cannot be changed through getHeaders.
        super(RpcProtocol.HTTP_1_1, Collections.unmodifiableList(new ArrayList<>(builder.headers)), builder.entity);
        this.url = builder.url;
        this.method = builder.method;
        this.client = builder.client;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    /**
     * The client that sends this request.
     */
    public HttpRpcClient getClient() {
        return client;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = url;
        builder.method = method;
        // The entity object is shared between the two requests, not duplicated.
        builder.entity = getEntity();
        builder.client = client;
        builder.headers.addAll(getHeaders());
        return builder;
    }

    public static final class Builder {
        private String url;
        /**
         * Defaults to GET with no entity.
         */
        private HttpMethod method = HttpMethod.GET;
        private HttpEntity entity;
        private HttpRpcClient client;
        private final List<HttpHeader> headers = new ArrayList<>();

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(HttpMethod method, HttpEntity entity) {
            // The method and the entity are set together, so setMethod(POST, body) followed by
            // setMethod(GET, null) drops the body.
            this.method = method;
            this.entity = entity;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // Appends rather than replaces; adding the same name twice sends both, and getHeader
            // returns the first.
            headers.add(new HttpHeader(name, value));
            return this;
        }

        /**
         * Package-private, so only HttpRpcClient.newRpc attaches a client.
         */
        Builder setClient(HttpRpcClient client) {
            this.client = client;
            return this;
        }

        public HttpRpcRequest build() {
            // The url is not checked here; a null url fails only later, when send hands it to
            // OkHttp.
            return new HttpRpcRequest(this);
        }
    }
}
