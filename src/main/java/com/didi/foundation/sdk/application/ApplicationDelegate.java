/*
 * Gives an empty body for every ApplicationListener method, so a subclass overrides only the
 * lifecycle calls it needs and ignores the rest.
 */
package com.didi.foundation.sdk.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * An {@link ApplicationListener} that does nothing on each call; subclasses override what they
 * need.
 */
public abstract class ApplicationDelegate implements ApplicationListener {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
    }

    @Override
    public void onLowMemory(Application application) {
    }

    /**
     * The level is the trim level handed on from the Application's onTrimMemory; this default
     * ignores it.
     */
    @Override
    public void onTrimMemory(Application application, int level) {
    }
}
