/*
 * Passes the app's interceptor straight to LoginListenerManager's static slot. A later call
 * replaces an earlier one, and null clears it.
 */
package com.didi.unifylogin.api;

import com.didi.unifylogin.listener.LoginListenerManager;
import com.didi.unifylogin.listener.LoginListeners;

public class LoginListenerServiceImpl implements LoginListenerService {

    @Override
    public void setLoginInterceptor(LoginListeners.LoginInterceptor interceptor) {
        LoginListenerManager.setLoginInterceptor(interceptor);
    }
}
