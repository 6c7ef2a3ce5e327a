package com.didi.unifylogin.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's sign-in listeners (stand-in, see LoginFacade): the interceptor that runs after sign-in.
 */
public final class LoginListenerManager {

    private static final List<LoginListeners.LoginInterceptor> LISTENERS = new CopyOnWriteArrayList<>();

    private LoginListenerManager() {
    }

    public static List<LoginListeners.LoginInterceptor> getLoginListeners() {
        return LISTENERS;
    }
}
