/*
 * Holds one RPC response envelope decoded from JSON: an errno code, an errmsg text, a typed data
 * payload and a server time. RpcResultHandler unwraps data when the code is 0, and
 * RpcExceptionHelper turns an error response into an exception.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.foundation.sdk.net.BaseRpcResult;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * With nullSafe set to false, Gson hands null JSON values to the factory's adapter itself instead
 * of wrapping it in a null check.
 */
@JsonAdapter(value = RpcResult_TypeFactory.class, nullSafe = false)
public class ApiResponse<T> extends BaseRpcResult<T> {

    @SerializedName("errno")
    int errorCode;

    @SerializedName("errmsg")
    String errorMessage;

    @SerializedName("data")
    T data;

    @SerializedName("time")
    long timestamp;

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public T getData() {
        return data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
