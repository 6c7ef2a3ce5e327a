/*
 * Builds a call only for return types whose raw class is Call; the call adapts to itself, so the
 * caller gets the RpcCall directly.
 */
package com.didi.soda.rpc;

import com.didichuxing.foundation.rpc.Rpc;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class PlainCallFactory implements Call.Factory {
    @Override
    public Call<?> get(Type returnType, final Rpc rpc, final Method method, final Object[] args,
                       final ResultHandler resultHandler) {
        Class<?> rawType = Utils.rawType(returnType);
        if (Call.class == rawType) {
            return new RpcCall<Object>(returnType, rpc, method, args, resultHandler) {
                @Override
                protected Object adapt() throws IOException {
                    return this;
                }
            };
        }
        // Null means this factory does not handle the return type.
        return null;
    }
}
