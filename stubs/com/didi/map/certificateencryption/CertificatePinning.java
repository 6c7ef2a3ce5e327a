// Stand-in for the map SDK's certificate pinning of its HTTP client: no pins are known here, so the client is left as it is.
package com.didi.map.certificateencryption;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

public final class CertificatePinning {
    private CertificatePinning() {
    }

    public static HttpRpcClient.Builder pin(HttpRpcClient.Builder builder) {
        return builder;
    }
}
