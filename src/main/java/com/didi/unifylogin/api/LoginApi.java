/*
 * Stand-in for the sign-in SDK's account API (see LoginFacade).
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

    /** Asks the merchant to confirm deleting the account; on success the account is signed out. */
    public void cancelAccount(Context context, LoginListeners.CancelAccFinishListener listener) {
        LoginFacade.go2CancelAccount(context, listener);
    }
}
