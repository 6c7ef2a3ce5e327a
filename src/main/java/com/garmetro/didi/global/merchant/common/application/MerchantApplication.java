/*
 * Collects the SPI-registered ApplicationListeners once, in attachBaseContext, then forwards every
 * lifecycle callback to them in list order, each after the framework's super call.
 * attachBaseContext runs before onCreate, so the list is full before any other callback loops over
 * it.
 */
package com.garmetro.didi.global.merchant.common.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.didi.foundation.sdk.application.ApplicationListener;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: it hands each lifecycle call on to the {@link ApplicationListener}s that
 * the SPI registry lists, in their order.
 */
public class MerchantApplication extends Application {

    /**
     * Filled only in attachBaseContext; if the registry lists nothing, every callback just calls
     * super.
     */
    private final List<ApplicationListener> listeners = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The loader is queried only once, and later callbacks iterate this fixed list.
        for (ApplicationListener listener : ServiceLoader.load(ApplicationListener.class)) {
            listeners.add(listener);
        }
        // Every listener is loaded before any of them receives attachBaseContext.
        for (ApplicationListener listener : listeners) {
            listener.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Listeners receive the Application itself here, while attachBaseContext gave them the
        // base context.
        for (ApplicationListener listener : listeners) {
            listener.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (ApplicationListener listener : listeners) {
            listener.onTerminate(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ApplicationListener listener : listeners) {
            listener.onConfigurationChanged(this, newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (ApplicationListener listener : listeners) {
            listener.onLowMemory(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (ApplicationListener listener : listeners) {
            listener.onTrimMemory(this, level);
        }
    }
}
