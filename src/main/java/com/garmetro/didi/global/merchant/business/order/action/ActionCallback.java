/*
 * Receives the outcome of an order card action, keyed by the same int action type that started it:
 * success, failure with the RPC exception, or cancellation.
 */
package com.garmetro.didi.global.merchant.business.order.action;

import com.didi.foundation.sdk.net.SFRpcException;

public interface ActionCallback {
    /**
     * 操作成功回调
     */
    void onActionSuccess(int actionType);

    /**
     * 操作失败回调
     */
    void onActionFailure(int actionType, SFRpcException e);

    /**
     * 操作取消回调
     */
    void onActionCanceled(int actionType);
}
