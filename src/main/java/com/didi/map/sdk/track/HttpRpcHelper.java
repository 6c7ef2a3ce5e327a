/*
 * Posts raw bytes as an octet-stream HTTP body through a shared RPC client and returns the
 * response body as bytes. The static client exists only after init runs, and post dereferences it,
 * so init must come first; isInitialized lets callers check that.
 */
package com.didi.map.sdk.track;

import android.content.Context;

import com.didi.map.certificateencryption.CertificatePinning;
import com.didichuxing.foundation.io.ByteArrayDeserializer;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class HttpRpcHelper {
    private static HttpRpcClient rpcClient;

    public static void init(Context context) {
        // A repeated call replaces the shared client for all later posts.
        rpcClient = (HttpRpcClient) new RpcServiceFactory(context).getRpcClient("http");
    }

    public static boolean isInitialized() {
        return rpcClient != null;
    }

    public static byte[] post(String url, byte[] params) throws Exception {
        HttpRpcResponse response;
        HttpRpcRequest.Builder request = new HttpRpcRequest.Builder();
        request.setUrl(url).setMethod(HttpMethod.POST,
                HttpBody.newInstance(MimeType.OCTET_STREAM, params));

        // Each post derives a fresh client from the shared one with certificate pinning applied to
        // its builder; any failure propagates as an exception from post.
        response = CertificatePinning.pin(rpcClient.newBuilder()).build().newRpc(request.build()).execute();
        return new ByteArrayDeserializer().deserialize(response.getEntity().getContent());
    }
}
