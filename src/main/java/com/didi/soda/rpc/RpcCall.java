/*
 * Wraps one Rpc invocation as a single-use call that runs either synchronously through execute or
 * asynchronously through enqueue. Both paths mark the call as executed before starting, check that
 * the response succeeded, pass its content to the ResultHandler, and treat a null handled result
 * as a failure. The asynchronous path delivers the outcome either on the Android main thread or on
 * the thread that runs the Rpc callback, as ThreadType selects. Subclasses supply adapt, which
 * turns the call into the value the caller expects.
 */
package com.didi.soda.rpc;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

abstract class RpcCall<T> implements Call<T> {
    private Type returnType;
    private Rpc rpc;
    private Method method;
    private Object[] args;
    private ResultHandler resultHandler;
    /**
     * This flag is shared by execute and enqueue, so the call can run at most once through either
     * path.
     */
    private boolean executed;
    private boolean canceled;

    RpcCall(Type returnType, Rpc rpc, Method method, Object[] args, ResultHandler resultHandler) {
        this.returnType = returnType;
        this.rpc = rpc;
        this.method = method;
        this.args = args;
        this.resultHandler = resultHandler;
    }

    public Rpc getRpc() {
        return rpc;
    }

    public RpcRequest request() {
        return getRpc().getRequest();
    }

    @Override
    public void cancel() {
        // isCanceled reports this flag, but execute and enqueue never check it.
        canceled = true;
        getRpc().cancel();
    }

    public RpcClient<? extends RpcRequest, ? extends RpcResponse> getClient() {
        return getRpc().getRpcClient();
    }

    @Override
    public T execute() throws IOException {
        // A second execute or enqueue throws here, even when the first run failed, because the
        // flag is set before the Rpc runs.
        if (executed) {
            throw new IllegalStateException("Already executed.");
        }
        executed = true;
        RpcResponse response = getRpc().execute();
        if (!response.isSuccessful()) {
            throw new HttpException("RPC Failure");
        }
        Object rawRes = response.getContent();
        Object res = getResultHandler().handle(rawRes);
        // A null from the handler counts as a failure, and the exception carries the raw content.
        if (res == null) {
            throw new HttpException(rawRes);
        }
        return (T) res;
    }

    public void enqueue(RpcService.Callback<T> callback) {
        // By default, callbacks are delivered on the main thread.
        enqueue(callback, ThreadType.MAIN);
    }

    public void enqueue(final RpcService.Callback<T> callback, final ThreadType threadType) {
        if (executed) {
            throw new IllegalStateException("Already executed.");
        }
        executed = true;
        getRpc().enqueue(new Rpc.Callback<RpcRequest, RpcResponse>() {
            @Override
            public void onSuccess(RpcResponse response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new HttpException("RPC Failure.");
                    }
                    Object rawRes = response.getContent();
                    final Object res = RpcCall.this.getResultHandler().handle(rawRes);
                    if (res == null) {
                        throw new HttpException(rawRes);
                    }
                    // The callback is reached only after the status and result checks pass; any
                    // exception thrown earlier goes to onFailure.
                    switch (threadType) {
                        case MAIN:
                            // A new Handler on the main looper posts the delivery, so the callback
                            // runs on the main thread after onSuccess has returned.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess((T) res);
                                }
                            });
                            break;
                        default:
                            callback.onSuccess((T) res);
                            break;
                    }
                } catch (IOException e) {
                    // Failures from the status check, from the result handler, or from a direct
                    // non-MAIN callback.onSuccess go to this object's own onFailure, so the caller
                    // receives them through the same thread dispatch.
                    onFailure(RpcCall.this.request(), e);
                } catch (Throwable t) {
                    // Other throwables are wrapped, so callback.onFailure always receives an
                    // IOException.
                    onFailure(RpcCall.this.request(), new IOException(t));
                }
            }

            @Override
            public void onFailure(RpcRequest request, final IOException e) {
                switch (threadType) {
                    case MAIN:
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e);
                            }
                        });
                        break;
                    default:
                        callback.onFailure(e);
                        break;
                }
            }
        });
    }

    public boolean isExecuted() {
        return executed;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Each subclass implements this to turn the call into the caller's return value, for example
     * the call itself or an RxJava type.
     */
    protected abstract Object adapt() throws IOException;

    protected final Method getMethod() {
        return method;
    }

    protected final Type getReturnType() {
        return returnType;
    }

    protected final Object[] getArgs() {
        return args;
    }

    protected final ResultHandler getResultHandler() {
        return resultHandler;
    }
}
