/*
 * Hands out one process-wide LoginStore and one listener service, both created when the class
 * loads. Every caller therefore shares the same signed-in account and the same interceptor slot.
 */
package com.didi.unifylogin.api;

/**
 * The sign-in SDK's facade, in its stand-in: the signed-in account's store and the listener API
 * through which the app sets what happens on sign-in.
 */
public final class LoginFacade {

    private static final LoginStore STORE = new LoginStore();
    private static final LoginListenerService LISTENERS = new LoginListenerServiceImpl();

    private LoginFacade() {
    }

    public static LoginStore getStore() {
        return STORE;
    }

    public static LoginListenerService getListenerApi() {
        return LISTENERS;
    }
}
