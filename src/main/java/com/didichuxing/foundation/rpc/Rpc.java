/*
 * Contract for one call: it exposes the request and client it was built from. execute blocks until
 * it has the response or throws IOException, and enqueue reports the result through Callback's
 * onSuccess or onFailure.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * One request sent through a client: run on the calling thread, or in the background with a
 * callback; can be cancelled.
 */
public interface Rpc<Q extends RpcRequest, S extends RpcResponse> {

    Q getRequest();

    RpcClient<Q, S> getRpcClient();

    S execute() throws IOException;

    void enqueue(Callback<Q, S> callback);

    void cancel();

    interface Callback<Q extends RpcRequest, S extends RpcResponse> {
        void onSuccess(S response);

        void onFailure(Q request, IOException e);
    }
}
