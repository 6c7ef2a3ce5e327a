/*
 * A reply reports whether it succeeded and carries the content its deserializer produced.
 */
package com.didichuxing.foundation.rpc;

public interface RpcResponse {
    boolean isSuccessful();

    /**
     * The reply as the call's deserializer read it.
     */
    Object getContent();
}
