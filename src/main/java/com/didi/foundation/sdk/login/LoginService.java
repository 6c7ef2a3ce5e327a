package com.didi.foundation.sdk.login;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Singleton that forwards every call to the loaded LoginHandler, if one exists.
 */
public final class LoginService implements LoginHandler {

    private static final class Singleton {
        static final LoginService INSTANCE = new LoginService();
    }

    public static LoginService getInstance() {
        return Singleton.INSTANCE;
    }

    private final LoginHandler delegate;

    private LoginService() {
        delegate = ServiceLoader.load(LoginHandler.class).get();
    }

    @Override
    public void showLogin(Context context) {
        if (delegate != null) {
            delegate.showLogin(context);
        }
    }

    @Override
    public void logout(Context context) {
        if (delegate != null) {
            delegate.logout(context);
        }
    }

    @Override
    public void modifyPassword(Context context, LoginCallbacks.ModifyPasswordListener listener) {
        if (delegate != null) {
            delegate.modifyPassword(context, listener);
        }
    }

    @Override
    public String getUid() {
        return delegate != null ? delegate.getUid() : null;
    }
}
