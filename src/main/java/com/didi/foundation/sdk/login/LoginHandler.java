package com.didi.foundation.sdk.login;

import android.content.Context;

/**
 * Runs sign-in, sign-out and password change on the sign-in SDK.
 */
public interface LoginHandler {

    void showLogin(Context context);

    void logout(Context context);

    void modifyPassword(Context context, LoginCallbacks.ModifyPasswordListener listener);

    String getUid();
}
