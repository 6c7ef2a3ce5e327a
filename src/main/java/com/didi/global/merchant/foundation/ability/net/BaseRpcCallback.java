/*
 * Adapts the RPC library's callback so subclasses only handle parsed results and SFRpcException
 * failures. A success goes straight to onRpcSuccess. A failure is first checked for cancellation,
 * which is logged and dropped. Otherwise it is converted, reported to ErrorRepo unless the
 * subclass intercepts it, and then passed to onRpcFailure.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.BaseConfigService;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class BaseRpcCallback<T> implements RpcService.Callback<T> {

    private static final String TAG = "BaseRpcCallback";
    private Logger mLogger = Logger.getLogger(TAG);

    @Override
    public void onSuccess(T t) {
        onRpcSuccess(t);
    }


    @Override
    public void onFailure(IOException e) {
        // A cancelled call stops here, so neither the error repository nor onRpcFailure ever sees
        // it.
        if (RpcExceptionHelper.isCancellation(e)) {
            mLogger.info(e.getMessage());
            return;
        }
        SFRpcException exception = RpcExceptionHelper.toRpcException((Throwable) e);
        // 异常拦截
        if (!interceptError(exception)) {
            RepoFactory.getRepo(ErrorRepo.class).onRpcError(exception);
        }
        onRpcFailure(exception);
    }

    public void onRpcFailure(SFRpcException e) {
        // The default handling prints the stack trace only when the config flag is enabled; an
        // override that skips super loses this.
        if (BaseConfigService.getInstance().isEnabled()) {
            e.printStackTrace();
        }
    }

    public boolean interceptError(SFRpcException e) {
        return false;
    }

    public abstract void onRpcSuccess(T t);
}
