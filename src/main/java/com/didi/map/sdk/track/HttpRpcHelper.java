package com.didi.map.sdk.track;

import android.content.Context;

import com.didi.map.certificateencryption.a;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;

public class HttpRpcHelper {
    private static HttpRpcClient rpcClient;

    public static void init(Context context) {
        // Replaces any earlier client; callers can check isInitialized before posting.
        rpcClient = (HttpRpcClient) new com.didichuxing.foundation.rpc.e(context).a("http");
    }

    public static boolean isInitialized() {
        return rpcClient != null;
    }

    /**
     * Sends params as the raw POST body and returns the whole response body; throws
     * NullPointerException if init was never called.
     */
    public static byte[] post(String url, byte[] params) throws Exception {
        HttpRpcResponse response;
        HttpRpcRequest.Builder request = new HttpRpcRequest.Builder();
        request.setUrl(url).setMethod(HttpMethod.POST,
                com.didichuxing.foundation.net.http.f.newInstance(com.didichuxing.foundation.net.c_2.a, params));

        response = a.a(rpcClient.b()).build().a(request.build()).f();
        return new com.didichuxing.foundation.a.c_2().a(response.d().getContent());
    }
}
