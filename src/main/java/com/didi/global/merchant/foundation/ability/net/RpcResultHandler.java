/*
 * Unwraps an ApiResponse for the RPC factory. With error code 0 it syncs ServerClock to the
 * response time and returns the data; otherwise, or for any other object, it returns null.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.soda.rpc.ResultHandler;

public final class RpcResultHandler implements ResultHandler {
    @Override
    public Object handle(Object realValue) {
        Object outObj = null;
        if (realValue instanceof ApiResponse) {
            ApiResponse apiResponse = (ApiResponse) realValue;
            if (apiResponse.getErrorCode() == 0) {
                ServerClock.syncTo(apiResponse.getTimestamp());
                outObj = apiResponse.getData();
            }
        }


        return outObj;
    }


}
