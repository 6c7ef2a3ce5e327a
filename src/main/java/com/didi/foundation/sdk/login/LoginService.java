package com.didi.foundation.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.view.LoginActivity;

/**
 * The sign-in SDK's entry, a stand-in: the SDK itself (its screens, its passport server) is not
 * rebuilt. showLogin opens a plain screen that takes an account and hands it, with a generated
 * token, to the login interceptor the app has set (LoginFacade.getListenerApi()).
 */
public final class LoginService {

    private static final LoginService INSTANCE = new LoginService();

    private LoginService() {
    }

    public static LoginService getInstance() {
        return INSTANCE;
    }

    public void showLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Forgets the signed-in account. */
    public void logout(Context context) {
        LoginFacade.getStore().clear();
    }

    /** The stand-in keeps no passwords: the change is the passport's, taken as done. */
    public void modifyPassword(Context context, LoginCallbacks.ModifyPasswordListener listener) {
        listener.onSuccess(context instanceof Activity ? (Activity) context : null);
    }

    public String getUid() {
        return LoginFacade.getStore().getUid();
    }
}
