package com.didichuxing.foundation.net.rpc.http;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcClientFactory;

import java.util.ArrayList;

/**
 * Makes the HTTP client. The RpcInterceptor providers of the SPI registry join it once the SPI
 * loader is part of the build.
 */
public class HttpRpcClientFactory implements RpcClientFactory {

    @Override
    public HttpRpcClient newRpcClient(Context context) {
        return new HttpRpcClient(new ArrayList<HttpRpcInterceptor>());
    }
}
