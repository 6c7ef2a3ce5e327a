/*
 * At this level a request is described only by its URL.
 */
package com.didichuxing.foundation.rpc;

public interface RpcRequest {
    String getUrl();
}
