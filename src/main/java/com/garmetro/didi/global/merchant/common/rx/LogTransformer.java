/*
 * Lets a Flowable chain log each item under a caller-chosen tag, using compose(), without changing
 * the stream.
 */
package com.garmetro.didi.global.merchant.common.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import com.didi.global.merchant.foundation.ability.log.Logger;

import org.reactivestreams.Publisher;

/**
 * Logs every emitted item under the given tag and passes it on unchanged.
 */
public class LogTransformer<T> implements FlowableTransformer<T, T> {
    
    private String tag;

    
    public LogTransformer(String tag) {
        this.tag = tag;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // The logging runs inside map, once per item on the thread that delivers it. Errors and
        // completion are not logged.
        return upstream.map(this::log);
    }

    private T log(T o) throws Exception {
        // Every entry goes under the "RxJava" log tag, with the caller's tag as a prefix in the
        // message.
        Logger.info("RxJava", tag + ": " + o.toString());
        return o;
    }
}
