/*
 * Runs every SDK initializer the service loader finds on the first call to init; every later call
 * returns at once.
 */
package com.didi.foundation.sdk.app;

import android.app.Application;

import com.didi.sdk.common.SdkInitializer;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Starts the SDKs the app bundles: each SdkInitializer the SPI registry lists, once per process.
 */
public final class FoundationSdk {

    private static boolean initialized;

    private FoundationSdk() {
    }

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        // The flag is set before the loop, so together with synchronized the initializers run once
        // even under concurrent or repeated calls, and an initializer that throws is not run
        // again.
        initialized = true;
        for (SdkInitializer initializer : ServiceLoader.load(SdkInitializer.class)) {
            initializer.init(application);
        }
    }
}
