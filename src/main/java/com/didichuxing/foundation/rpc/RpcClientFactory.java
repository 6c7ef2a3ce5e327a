/*
 * Builds an RPC client from an Android Context; RpcServiceFactory uses the HTTP one.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;

public interface RpcClientFactory {
    RpcClient<? extends RpcRequest, ? extends RpcResponse> newRpcClient(Context context);
}
