/*
 * Implemented by LoginListenerServiceImpl, which writes the interceptor into
 * LoginListenerManager's static field.
 */
package com.didi.unifylogin.api;

import com.didi.unifylogin.listener.LoginListeners;

/** Where the app sets the interceptor that runs when an account signs in. */
public interface LoginListenerService {

    void setLoginInterceptor(LoginListeners.LoginInterceptor interceptor);
}
