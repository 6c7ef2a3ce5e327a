package com.didi.unifylogin.api;

import android.content.Context;

import com.didi.unifylogin.listener.LoginListeners;

/** Account actions of the sign-in SDK, in its stand-in. */
public final class LoginApi {

    private static final LoginApi INSTANCE = new LoginApi();

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    /** The stand-in has no account server to delete an account on: the listener hears a cancel. */
    public void cancelAccount(Context context, LoginListeners.CancelAccFinishListener listener) {
        listener.onCancel();
    }
}
