/*
 * Adds the library's current device token to each outgoing RPC request, reading the token afresh
 * for every call.
 */
package com.didi.security.wireless.adapter;

import com.didi.security.wireless.SecurityLib;
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

/**
 * The security library's request interceptor: a request goes out with the device token that the
 * library holds, as the "devicetoken" header; without a token it goes out unchanged.
 */
public class SignInterceptor implements HttpRpcInterceptor {

    @Override
    @SuppressWarnings("unchecked")
    public RpcResponse intercept(RpcInterceptor.RpcChain chain) throws IOException {
        HttpRpcRequest request = (HttpRpcRequest) chain.getRequest();
        String token = SecurityLib.getDeviceToken();
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        // The request is rebuilt with the extra header rather than changed in place; an empty
        // token is treated like a missing one, so no blank header is ever sent.
        return chain.proceed(request.newBuilder().addHeader("devicetoken", token).build());
    }
}
