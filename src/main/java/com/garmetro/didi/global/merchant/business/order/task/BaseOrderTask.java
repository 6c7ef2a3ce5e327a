/*
 * Runs one order RPC as a SerialTask in two phases. onWorkThread calls the subclass's execute and
 * stores the result or the exception converted to SFRpcException. It then lets the subclass update
 * caches through onProcessData or onProcessException. onMainThread hands the stored outcome to the
 * optional callback. mData and mException carry the result between the phases, so onMainThread
 * depends on onWorkThread having run first. onCancel posts a failure with code -1 to the main
 * looper and makes a later onWorkThread skip its processing hooks.
 */
package com.garmetro.didi.global.merchant.business.order.task;

import android.os.Handler;
import android.os.Looper;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.RpcExceptionHelper;
import com.didi.nova.assembly.serial.SerialTask;
import com.garmetro.didi.global.merchant.business.order.util.OrderLogger;

public abstract class BaseOrderTask<T> extends SerialTask {

    /**
     * Built during field initialisation, before any subclass constructor runs, so a subclass's
     * getTag must not read its own fields.
     */
    protected OrderLogger mLogger = OrderLogger.create("OrderTaskTAG " + getTag());
    /**
     * Bound to the main looper so the cancel failure is delivered on the main thread.
     */
    private Handler mHandler;
    private BaseRpcCallback<T> mCallback;
    private T mData;
    private SFRpcException mException;
    private boolean mIsCanceled;

    /**
     * With no callback, results are still processed into caches, but nobody is notified.
     */
    BaseOrderTask() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    BaseOrderTask(BaseRpcCallback<T> callback) {
        mHandler = new Handler(Looper.getMainLooper());
        mCallback = callback;
    }

    protected abstract T execute();

    @Override
    public void onWorkThread() {
        try {
            mData = execute();
        } catch (Exception e) {
            // mException is set before the cancellation check, so even on this early return a
            // later onMainThread would report failure.
            mException = RpcExceptionHelper.toRpcException(e);
            if (RpcExceptionHelper.isCancellation(mException)) {
                return;
            }
        }

        if (mIsCanceled) return;

        // With no exception, the result goes to onProcessData even if execute returned null.
        if (mException == null) {
            onProcessData(mData);
        } else {
            onProcessException(mException);
        }
    }

    protected void onProcessData(T data) {
    }

    @Override
    public void onMainThread() {
        if (mException != null) {
            if (mCallback != null) {
                mCallback.onFailure(mException);
            }
        } else {
            if (mCallback != null) {
                mCallback.onSuccess(mData);
            }
        }
    }

    @Override
    public void onCancel() {
        mLogger.logInfo("onCancel " + getCategory());
        mIsCanceled = true;
        if (mCallback != null && mHandler != null) {
            // The callback gets the code -1 "Cancel" failure asynchronously, on the main thread.
            mHandler.post(() -> mCallback.onFailure(new SFRpcException(-1, "Cancel")));
        }
    }

    /**
     * Because onMainThread checks mException, calling this from onProcessData turns the callback's
     * result into a failure.
     */
    protected void setException(SFRpcException e) {
        mException = e;
    }

    protected void onProcessException(SFRpcException e) {
        mLogger.logInfo("onProcessException code: %1$d, msg: %2$s", e.getCode(), e.getMessage());
    }

    protected abstract String getTag();
}
