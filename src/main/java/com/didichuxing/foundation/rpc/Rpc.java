package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * One request sent through a client: run on the calling thread, or in the background with a
 * callback; can be cancelled.
 */
public interface Rpc {

    RpcRequest getRequest();

    RpcClient<? extends RpcRequest, ? extends RpcResponse> getRpcClient();

    RpcResponse execute() throws IOException;

    void enqueue(Callback<RpcRequest, RpcResponse> callback);

    void cancel();

    interface Callback<Q extends RpcRequest, S extends RpcResponse> {
        void onSuccess(S response);

        void onFailure(Q request, IOException e);
    }
}
