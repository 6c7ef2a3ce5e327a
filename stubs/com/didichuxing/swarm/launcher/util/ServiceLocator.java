/*
 * Stand-in for the Swarm launcher's service lookup, which is not rebuilt: the host Application,
 * or else the first provider the SPI registry lists for the type.
 */
package com.didichuxing.swarm.launcher.util;

import android.app.Application;

import com.didi.foundation.sdk.application.FoundationApplicationListener;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T getService(Class<T> type) {
        Application app = FoundationApplicationListener.getApplication();
        if (type.isInstance(app)) {
            return type.cast(app);
        }
        return ServiceLoader.load(type).get();
    }
}
