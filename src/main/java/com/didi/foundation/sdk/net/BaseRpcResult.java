package com.didi.foundation.sdk.net;

/**
 * A reply envelope: an error code, its message and the data.
 */
public abstract class BaseRpcResult<T> {
    public abstract int getErrorCode();

    public abstract String getErrorMessage();
}
