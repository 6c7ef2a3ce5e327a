/*
 * Plays the new-order voice prompt on a repeating timer from a call to start until a call to stop.
 * start reads the interval from an Apollo toggle, then an RxJava interval emits one tick at once
 * and another after each interval. Ticks end once playing is false and are skipped while disabled
 * is true. Each remaining tick calls MerchantTtsPlayer.play, and one shared instance comes from
 * getInstance.
 */
package com.garmetro.didi.global.merchant.business.order;

import android.annotation.SuppressLint;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.Apollo;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

@SuppressLint("MemberName")
public final class OrderTtsPlayer {

    private Disposable loopDisposable;

    /**
     * 新订单，播放状态
     */
    private boolean playing;

    /**
     * 为 true 时跳过播放
     */
    @Deprecated
    private boolean disabled;

    private Logger logger = Logger.getLogger("OrderTtsLoop");

    /**
     * 启播间隔，单位：毫秒
     */
    private int loopIntervalMs = 22000;

    private OrderTtsPlayer() {
    }

    public static OrderTtsPlayer getInstance() {
        return OrderTtsPlayer.SingletonHolder.sInstance;
    }


    private static final class SingletonHolder {
        private static OrderTtsPlayer sInstance = new OrderTtsPlayer();
    }


    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        loadLoopInterval();
        logger.info("New Order TTS is starting, loopInterval is " + loopIntervalMs);

        // With the default 22000 ms, prompts fire at 0 s, 22 s, 44 s and so on. The interval is
        // read once here, so a changed toggle applies only after stop and a new start. By default,
        // RxJava runs these ticks on its computation scheduler, not on the thread that called
        // start.
        loopDisposable = Observable.interval(0, loopIntervalMs, TimeUnit.MILLISECONDS)
                .takeWhile(tick -> isPlaying(tick))
                .filter(tick -> isEnabled(tick))
                .subscribe(tick -> playLoopTick(tick));
    }

    private boolean isPlaying(Long tick) throws Exception {
        return playing;
    }

    private boolean isEnabled(Long tick) throws Exception {
        return !disabled;
    }

    private void playLoopTick(Long tick) throws Exception {
        logger.info("New Order TTS is looping");
        MerchantTtsPlayer.play("NEW_ORDER_ARRIVAL");
    }

    public void stop() {
        if (!playing) {
            return;
        }
        logger.info("New Order TTS is stopping");
        playing = false;
        disposeLoop();
    }

    private void disposeLoop() {
        if (loopDisposable != null && !loopDisposable.isDisposed()) {
            loopDisposable.dispose();
        }
    }

    private void loadLoopInterval() {
        IToggle toggle = Apollo.getToggle("B_Android_New_Order_Tts_Loop_Interval");
        // When the toggle is off, the field keeps its current value: the 22000 default or whatever
        // an earlier start loaded. When it is on, a null experiment gives 22000, and 22000 is also
        // the default passed to getParam.
        if (!toggle.allow()) {
            return;
        }
        IExperiment params = toggle.getExperiment();
        loopIntervalMs = params != null ? params.getParam("loopInterval", 22000) : 22000;
    }
}
