/*
 * Creates one Rpc per request and pairs it with the TypeResolver that will read that call's reply
 * body.
 */
package com.didichuxing.foundation.rpc;

import com.didichuxing.foundation.reflect.TypeResolver;

public interface RpcClient<Q extends RpcRequest, S extends RpcResponse> {
    /**
     * An Rpc for the request whose reply is read by the deserializer.
     */
    Rpc<Q, S> newRpc(Q request, TypeResolver<?> deserializer);
}
