/*
 * Singleton that publishes navigation open and close events as strings to a single subscriber on
 * the main thread. It also keeps a separate navigationActive flag that callers set.
 * observeNavigation replaces any earlier subscription, and stopNavigation clears the flag and
 * disposes the subscription.
 */
package com.didi.global.merchant.foundation.utility.support;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

public class MerchantNavigationController {

    /**
     * A PublishProcessor delivers only to current subscribers, so events emitted before
     * observeNavigation or after stopNavigation are dropped.
     */
    private PublishProcessor<String> navigationEvents;
    /**
     * The emit methods never change this flag; only setNavigationActive and stopNavigation write
     * it.
     */
    private boolean                  navigationActive;
    private Disposable subscription;

    private OnNavigationActionListener listener;
    /**
     * 导航状态控制
     */
    private MerchantNavigationController() {
        navigationEvents = PublishProcessor.create();

    }

    public static MerchantNavigationController getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static MerchantNavigationController sInstance = new MerchantNavigationController();
    }

    public void emitNavigationClose() {
        if (navigationEvents != null) {
            navigationEvents.onNext("navigation_close");
        }
    }

    public void emitNavigationOpen() {
        if (navigationEvents != null) {
            navigationEvents.onNext("navigation_open");
        }
    }

    public OnNavigationActionListener getListener() {
        return listener;
    }

    /**
     * 设置导航状态
     */
    public void setNavigationActive(boolean active) {
        this.navigationActive = active;
    }

    /**
     * 导航是否正在开启
     */
    public boolean isNavigationActive() {
        return navigationActive;
    }

    /**
     * 在主线程订阅导航事件
     */
    public void observeNavigation(Consumer<String> onNext) {
         if (subscription != null) {
             subscription.dispose();
         }
         // Both observing and subscribing happen on the main thread, so onNext always runs there.
         subscription = navigationEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    public void stopNavigation() {
        setNavigationActive(false);
        if (subscription != null) {
            subscription.dispose();
        }
    }

    public interface OnNavigationActionListener {
        void onNavigationClose();

        void onNavigationOpen();
    }
}
