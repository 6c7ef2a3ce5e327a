/*
 * Stand-in for the sign-in SDK's account API: account deletion is a passport service that is not
 * rebuilt, so the stand-in takes the request as done, as LoginService does for a password change.
 */
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;

import com.didi.unifylogin.listener.LoginListeners;

public final class LoginApi {

    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    private static final LoginApi INSTANCE = new LoginApi();

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public void cancelAccount(Context context, LoginListeners.CancelAccFinishListener listener) {
        // Calls onSuccess at once, on the caller's thread, and never onCancel. The activity passed
        // is null unless the given context is an Activity.
        listener.onSuccess(context instanceof Activity ? (Activity) context : null);
    }
}
