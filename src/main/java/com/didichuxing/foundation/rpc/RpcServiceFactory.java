/*
 * Picks an RPC client by URL scheme; web schemes get a new client from HttpRpcClientFactory built
 * with the stored Context.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory;

/**
 * Gives the RPC client of a URL scheme: the HTTP client for "http" and "https", none for others.
 */
public class RpcServiceFactory {
    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    public RpcClient<? extends RpcRequest, ? extends RpcResponse> getRpcClient(String scheme) {
        // The comparison ignores case, so "HTTPS" matches. A null scheme matches neither and
        // yields null. Each call builds a new client.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return new HttpRpcClientFactory().newRpcClient(context);
        }
        return null;
    }
}
