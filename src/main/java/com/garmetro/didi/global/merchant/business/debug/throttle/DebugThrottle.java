/*
 * Turns any event stream into a debug trigger. Each event becomes its arrival time, each sliding
 * window of six timestamps is kept only if it spans under two seconds and the environment is not
 * online mode, and a passing window is let through at most once per two seconds as a Flowable.
 */
package com.garmetro.didi.global.merchant.business.debug.throttle;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.common.rx.LogTransformer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Emits when six events arrive within two seconds and the app is not in online mode.
 */
public final class DebugThrottle {
    public static Flowable<Object> throttledPipeline(Observable<Object> source) {
        // buffer(6, 1) opens a window at every event, so the first check happens at the sixth
        // event. Taps at 0, 300, 600, 900, 1200 and 1500 ms span 1500 and pass, and throttleFirst
        // then drops windows that pass within the next 2000 ms.
        return source
                .map(o -> currentTime(o))
                .buffer(6, 1)
                .filter(list -> isWithinWindow(list))
                .filter(list -> isNotProduction(list))
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.DROP)
                .compose(new LogTransformer<>("DBG Page"));
    }

    private static Long currentTime(Object o) throws Exception {
        return System.currentTimeMillis();
    }

    // true when the sliding window of timestamps spans less than 2 seconds
    private static boolean isWithinWindow(List list) throws Exception {
        return (Long) list.get(list.size() - 1) - (Long) list.get(0) < 2000;
    }

    private static boolean isNotProduction(List list) throws Exception {
        return !RepoFactory.getRepo(EnvironmentRepo.class).isOnlineMode();
    }
}
