/*
 * Stand-in for the sign-in SDK's account API: account deletion is a passport service that is not
 * rebuilt, so the request ends as cancelled, as LoginService does for a password change.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import com.didi.unifylogin.listener.LoginListeners;

public final class LoginApi {

    private static final LoginApi INSTANCE = new LoginApi();

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public void cancelAccount(Context context, LoginListeners.CancelAccFinishListener listener) {
        listener.onCancel();
    }
}
