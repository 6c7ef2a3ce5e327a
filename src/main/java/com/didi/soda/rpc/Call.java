/*
 * Describes one RPC invocation that can run blocking, run through a callback, or be cancelled.
 * Factories receive the method's generic return type, so one factory can serve a whole family of
 * return types.
 */
package com.didi.soda.rpc;

import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * A service method's call, before it is adapted to what the method returns.
 */
public interface Call<T> {
    /**
     * Blocks the calling thread until the reply arrives; failures come out as IOException.
     */
    T execute() throws IOException;

    void enqueue(RpcService.Callback<T> callback);

    void cancel();

    boolean isCanceled();

    /**
     * Makes the call for a method whose return type it serves, else returns null.
     */
    interface Factory {
        Call<?> get(Type returnType, Rpc rpc, Method method, Object[] args, ResultHandler resultHandler);
    }
}
