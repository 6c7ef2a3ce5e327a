/*
 * Plugs HTTP request logging into the RPC pipeline by passing every call to an
 * MHttpLoggingRpcInterceptor. Its finished text goes to the "HTTP" Logger at info level.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.BaseConfigService;
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.spi.annotation.RpcServiceImpl;

import java.io.IOException;

@RpcServiceImpl
public class MHttpLoggingInterceptorWrapper implements HttpRpcInterceptor {

    private static Logger LOGGER = Logger.getLogger("HTTP");
    private MHttpLoggingRpcInterceptor loggingInterceptor;


    public MHttpLoggingInterceptorWrapper() {
        // The level is fixed at "body", so every exchange logs headers and also bodies that fall
        // under the size limits.
        loggingInterceptor = new MHttpLoggingRpcInterceptor(new MyLogger()).setLevel("body");
        // use HTML line breaks unless the config flag is set
        if (!BaseConfigService.getInstance().isEnabled()) {
            loggingInterceptor.useHtmlLineBreaks();
        }
    }


    @Override
    public RpcResponse intercept(RpcInterceptor.RpcChain rpcChain) throws IOException {
        return logAndProceed(rpcChain);
    }


    public HttpRpcResponse logAndProceed(RpcInterceptor.RpcChain<HttpRpcRequest, HttpRpcResponse> httpRpcRequestHttpRpcResponseRpcChain) throws IOException {
        return loggingInterceptor.logAndProceed(httpRpcRequestHttpRpcResponseRpcChain);
    }


    /**
     * Bridges the interceptor's Logger interface to the app Logger, so each exchange becomes one
     * info entry.
     */
    private static class MyLogger implements MHttpLoggingRpcInterceptor.Logger {

        @Override
        public void log(String message) {
            LOGGER.info(message);
        }
    }
}
