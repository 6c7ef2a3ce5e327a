package com.didi.foundation.sdk.login;

import android.app.Activity;
import android.content.Context;

import com.didi.unifylogin.api.LoginFacade;
import com.didi.unifylogin.listener.LoginListeners;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Hands sign-in to the sign-in SDK with the params and config the app's LoginConfigProvider gives.
 */
public class DefaultLoginHandler implements LoginHandler {

    @Override
    public void showLogin(Context context) {
        LoginConfigProvider provider = ServiceLoader.load(LoginConfigProvider.class).get();
        LoginConfig config = provider == null ? null : provider.getLoginConfig();
        LoginParams params = provider == null ? null : provider.getLoginParams();
        if (params != null && params.logListener != null) {
            params.logListener.addLogWithTab("showLogin app " + params.appId);
        }
        LoginFacade.go2Login(context, config == null ? 0 : config.theme, config == null ? null : config.activityDelegate);
    }

    @Override
    public void logout(Context context) {
        LoginFacade.logout();
    }

    @Override
    public void modifyPassword(Context context, final LoginCallbacks.ModifyPasswordListener listener) {
        LoginFacade.go2ModifyPassword(context, new LoginListeners.ModifyPasswordListener() {
            @Override
            public void onSuccess(Activity activity) {
                listener.onSuccess(activity);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    @Override
    public String getUid() {
        return LoginFacade.getStore().getUid();
    }
}
