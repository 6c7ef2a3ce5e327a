/*
 * Static process-wide slots: a copy-on-write listener list and one volatile interceptor that each
 * set replaces. The list can be iterated while listeners are added without
 * ConcurrentModificationException. getLoginListeners returns the live list, so callers add and
 * remove on it directly.
 */
package com.didi.unifylogin.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the sign-in listeners and interceptor the app has set. */
public final class LoginListenerManager {

    private static final List<LoginListeners.LoginListener> LOGIN_LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile LoginListeners.LoginInterceptor loginInterceptor;

    private LoginListenerManager() {
    }

    public static List<LoginListeners.LoginListener> getLoginListeners() {
        return LOGIN_LISTENERS;
    }

    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    public static void setLoginInterceptor(LoginListeners.LoginInterceptor interceptor) {
        loginInterceptor = interceptor;
    }
}
