/*
 * Adapts an RxJava Disposable to Cancelable, so cancel() disposes it. A null or already disposed
 * Disposable makes cancel() do nothing.
 */
package com.didi.global.merchant.foundation.utility.support;

import com.didi.app.nova.skeleton.tools.Cancelable;

import io.reactivex.disposables.Disposable;

public class DisposableCanceller implements Cancelable {
    private Disposable disposable;

    public DisposableCanceller(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
