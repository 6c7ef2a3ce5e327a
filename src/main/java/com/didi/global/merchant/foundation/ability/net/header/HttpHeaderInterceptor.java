/*
 * Registered as a service provider, it adds a request-id header and a hint header to every HTTP
 * RPC request before passing it down the chain. Both values are computed anew for each request, so
 * every call gets a fresh id and the current locale and timeouts.
 */
package com.didi.global.merchant.foundation.ability.net.header;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.io.IOException;

@ServiceProvider
public class HttpHeaderInterceptor implements HttpRpcInterceptor {
    @Override
    public RpcResponse intercept(RpcInterceptor.RpcChain chain) throws IOException {
        // The raw chain is passed on unchecked, so this interceptor relies on the chain carrying
        // HttpRpcRequest and HttpRpcResponse.
        return proceedWithHeaders(chain);
    }

    public HttpRpcResponse proceedWithHeaders(RpcInterceptor.RpcChain<HttpRpcRequest, HttpRpcResponse> chain) throws IOException {
        HttpRpcRequest request = chain.getRequest();
        HttpRpcClient httpRpcClient = request.getClient();
        HeaderProvider ridProvider = new RidHeaderProvider();
        HeaderProvider hintProvider = new HintHeaderProvider(request, httpRpcClient);
        HttpRpcRequest newRequest = chain.getRequest().newBuilder()
                .addHeader(ridProvider.getHeaderName(), ridProvider.getHeaderValue())
                .addHeader(hintProvider.getHeaderName(), hintProvider.getHeaderValue())
                .build();
        return chain.proceed(newRequest);
    }
}
