/*
 * Narrows RpcInterceptor to HTTP requests and replies, the kind HttpRpc's chain runs.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcInterceptor;

public interface HttpRpcInterceptor extends RpcInterceptor<HttpRpcRequest, HttpRpcResponse> {
}
