/*
 * Result callback for a request: onSuccess carries no payload, and onFailure receives the
 * SFRpcException.
 */
package com.didi.global.merchant.foundation.utility.support;

import com.didi.foundation.sdk.net.SFRpcException;

public interface RequestCallback {
    void onSuccess();

    void onFailure(SFRpcException e);
}
