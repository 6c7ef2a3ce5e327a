/*
 * Mirrors the Application's lifecycle methods. Each one receives the Application, or the base
 * context for attachBaseContext, so a listener needs no reference of its own.
 */
package com.didi.foundation.sdk.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * A part of the app that takes the Application's lifecycle calls. Listeners are registered in the
 * SPI registry; the Application hands each call on to them in registration order.
 */
public interface ApplicationListener {

    /**
     * Android calls this before onCreate, when only the base context exists.
     */
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);

    void onConfigurationChanged(Application application, Configuration newConfig);

    void onLowMemory(Application application);

    void onTrimMemory(Application application, int level);
}
