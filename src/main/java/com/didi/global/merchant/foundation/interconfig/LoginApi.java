package com.didi.global.merchant.foundation.interconfig;

import android.app.Activity;
import android.content.Context;

import com.didi.foundation.sdk.login.LoginCallbacks;

/**
 * Account and session operations. MerchantLoginService forwards them to an implementation found by
 * ServiceLoader.
 */
public interface LoginApi {

    void openLogin(Class<? extends Activity> defaultActivity);

    void logout();

    String getToken();

    String getUserId();

    String getPhone();

    String getEmail();

    long getLoginTime();

    void showModifyPassword(Context context, LoginCallbacks.ModifyPasswordListener listener);

    boolean isLoggedIn();

    String getAccessKey();

    boolean isPasswordSet();

}
