/*
 * Adapts an RpcCall into an RxJava type chosen by four flags. Each value is built from an
 * RxCallObservable over this call and its ResultHandler.
 */
package com.didi.soda.rpc;

import com.didichuxing.foundation.rpc.Rpc;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class RxJavaCall extends RpcCall<Object> {
    boolean flowable;
    boolean single;
    boolean maybe;
    boolean completable;
    RxJavaCall(Type returnType, Rpc rpc, Method method, Object[] args, ResultHandler resultHandler,
               boolean flowable, boolean single, boolean maybe, boolean completable) {
        super(returnType, rpc, method, args, resultHandler);
        this.flowable = flowable;
        this.single = single;
        this.maybe = maybe;
        this.completable = completable;
    }

    @Override
    protected Object adapt() throws IOException {
        Observable<?> observable = new RxCallObservable<>(this, getResultHandler());
        // The flags are checked in the order flowable, single, maybe, completable. When none is
        // set, the plain Observable is returned.
        if (flowable) {
            // LATEST backpressure keeps only the newest item when the subscriber falls behind.
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (single) {
            return observable.singleOrError();
        }
        if (maybe) {
            // singleElement completes empty when no item arrives, while singleOrError above
            // signals an error in that case.
            return observable.singleElement();
        }
        return completable ? observable.ignoreElements() : observable;
    }
}
