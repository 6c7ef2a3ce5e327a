/*
 * Stand-in for the sign-in SDK's request interceptor (see LoginFacade): there is no passport
 * server to sign requests for, so requests pass unchanged; the app sends the token itself.
 */
package com.didi.unifylogin.base.net;

import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

public class LoginNetInterceptor implements HttpRpcInterceptor {

    @Override
    @SuppressWarnings("unchecked")
    public RpcResponse intercept(RpcInterceptor.RpcChain chain) throws IOException {
        // Forwards the chain's own request untouched and returns whatever the rest of the chain
        // answers. Adding this interceptor therefore changes neither headers nor body.
        return chain.proceed(chain.getRequest());
    }
}
