/*
 * An interceptor receives a chain, reads its request and calls proceed, possibly with a changed
 * request, to get the response it may then alter.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Sees each request before it is sent and may change it or its reply.
 */
public interface RpcInterceptor<Q extends RpcRequest, S extends RpcResponse> {

    RpcResponse intercept(RpcChain<Q, S> chain) throws IOException;

    interface RpcChain<Q extends RpcRequest, S extends RpcResponse> {
        Q getRequest();

        S proceed(Q request) throws IOException;
    }
}
