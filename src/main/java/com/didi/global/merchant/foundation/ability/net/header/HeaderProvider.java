/*
 * Base for one request header: a subclass gives a fixed name and computes a value on each call. It
 * may read the HTTP client passed to the two-argument constructor, and with the no-argument
 * constructor getClient returns null.
 */
package com.didi.global.merchant.foundation.ability.net.header;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;

public abstract class HeaderProvider {

    private HttpRpcRequest request;
    private HttpRpcClient client;

    public HeaderProvider() {
    }

    public HeaderProvider(HttpRpcRequest request, HttpRpcClient client) {
        this.request = request;
        this.client = client;
    }

    HttpRpcClient getClient() {
        return client;
    }

    public abstract String getHeaderName();

    public abstract String getHeaderValue();
}
