/*
 * A cold Observable that runs one blocking RPC per subscription and emits at most one value,
 * followed by completion. A response that is not successful, or a null result from the
 * ResultHandler, becomes an HttpException delivered through onError. Each subscriber gets its own
 * CallDisposable, but all of them share the call's one Rpc, so disposing any subscription cancels
 * that Rpc.
 */
package com.didi.soda.rpc;

import com.didichuxing.foundation.rpc.RpcResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Sends the call's request on subscribe (on the subscribing thread) and emits the handled result;
 * disposing cancels the request.
 */
final class RxCallObservable<T> extends Observable<T> {
    private final RpcCall<?> call;
    private final ResultHandler resultHandler;

    RxCallObservable(RpcCall<?> call, ResultHandler resultHandler) {
        this.call = call;
        this.resultHandler = resultHandler;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super T> observer) {
        CallDisposable disposable = new CallDisposable();
        observer.onSubscribe(disposable);
        // The observer may dispose while inside onSubscribe; in that case the request is never
        // executed.
        if (disposable.isDisposed()) {
            return;
        }
        // This is set just before onComplete, so an exception thrown from inside onComplete goes
        // to the global handler and never causes a second terminal event.
        boolean terminated = false;
        try {
            RpcResponse response = call.getRpc().execute();
            // An HTTP-level failure carries only a message, so getResponse on this exception is
            // null.
            if (!response.isSuccessful()) {
                throw new HttpException("RPC Failure");
            }
            Object result = resultHandler.handle(response.getContent());
            if (result == null) {
                // The raw reply travels with the exception, so onError handlers can inspect what
                // was refused.
                throw new HttpException(response.getContent());
            }
            if (!disposable.isDisposed()) {
                observer.onNext((T) result);
            }
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // The observer has already received onComplete and may not get onError as well, so the
            // error is routed to RxJavaPlugins instead.
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                observer.onError(t);
            }
        }
    }

    private final class CallDisposable implements Disposable {
        private volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
            // Disposing also cancels the shared Rpc, which aborts a request already in flight for
            // every subscriber.
            call.getRpc().cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
