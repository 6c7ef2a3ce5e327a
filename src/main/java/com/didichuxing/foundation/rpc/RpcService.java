/*
 * Service calls report back through Callback: onSuccess gets the typed result and onFailure the
 * IOException.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Marker of an annotated RPC interface; SodaRpcServiceFactory implements it with a proxy.
 */
public interface RpcService {

    interface Callback<T> {
        void onSuccess(T t);

        void onFailure(IOException e);
    }
}
