/*
 * Builds a new client on every call from the providers listed for RpcInterceptor, keeping only the
 * HTTP ones.
 */
package com.didichuxing.foundation.net.rpc.http;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcClientFactory;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the HTTP client, with the RpcInterceptor providers that the SPI registry lists, in its
 * order.
 */
public class HttpRpcClientFactory implements RpcClientFactory {

    @Override
    public HttpRpcClient newRpcClient(Context context) {
        List<HttpRpcInterceptor> interceptors = new ArrayList<>();
        for (RpcInterceptor interceptor : ServiceLoader.load(RpcInterceptor.class)) {
            // Providers that are not HttpRpcInterceptor are skipped without notice, so they never
            // join the chain.
            if (interceptor instanceof HttpRpcInterceptor) {
                interceptors.add((HttpRpcInterceptor) interceptor);
            }
        }
        return new HttpRpcClient(interceptors);
    }
}
