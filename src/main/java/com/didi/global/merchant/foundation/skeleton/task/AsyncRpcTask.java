/*
 * Serial task that runs a request off the main thread and reports to a BaseRpcCallback on the main
 * thread. onWorkThread stores the result of load() or its exception; onMainThread then calls
 * onSuccess for a non-null result, or converts the failure, lets handleFailure claim it, reports
 * unclaimed ones to ErrorRepo and calls onRpcFailure. Cancellation is reported as a failure.
 */
package com.didi.global.merchant.foundation.skeleton.task;

import android.os.Handler;
import android.os.Looper;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.RpcExceptionHelper;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.nova.assembly.serial.SerialTask;

/**
 * 使用方法：
 * 只需要继承AsyncRpcTask，并且在callback中处理rpc请求的结果（成功和失败事件）
 * 异步请求的回调统一在{@link BaseRpcCallback}里面实现
 *
 * @param <T> response类型
 */
public abstract class AsyncRpcTask<T> extends SerialTask {

    protected T result;
    protected BaseRpcCallback<T> callback;
    private Exception failure;
    /**
     * Bound to the main looper so cancel notifications reach the callback on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncRpcTask(BaseRpcCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (callback != null && mainHandler != null) {
            mainHandler.post(() -> notifyCancelled());
        }
    }

    private void notifyCancelled() {
        // Cancellation reaches the callback as an SFRpcException with code -1 and message Cancel.
        callback.onRpcFailure(
                new SFRpcException(-1, "Cancel")
        );
    }

    @Override
    public void onWorkThread() {
        try {
            result = load();
        } catch (Exception e) {
            failure = e;
        }
    }

    @Override
    public void onMainThread() {
        if (callback == null) {
            return;
        }

        // A null result takes the failure branch even when load threw nothing.
        if (result != null) {
            callback.onSuccess(result);
        } else {
            SFRpcException e = RpcExceptionHelper.toRpcException(failure);
            if (!handleFailure(e)) {
                RepoFactory.getRepo(ErrorRepo.class).onRpcError(e);
            }
            callback.onRpcFailure(e);
        }
    }

    protected abstract T load() throws Exception;

    /** 返回 true 表示已自行处理，不再交给 ErrorRepo 上报 */
    public boolean handleFailure(SFRpcException e) {
        return false;
    }
}
