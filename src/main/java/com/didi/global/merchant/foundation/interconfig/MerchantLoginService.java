/*
 * Gives the app one LoginApi entry point as a lazily created singleton that forwards each call to
 * the implementation ServiceLoader finds. If none is found, the void methods do nothing and the
 * queries return null, 0 or false. A caller cannot tell a missing implementation from a logged-out
 * state.
 */
package com.didi.global.merchant.foundation.interconfig;

import android.app.Activity;
import android.content.Context;

import com.didi.foundation.sdk.login.LoginCallbacks;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class MerchantLoginService implements LoginApi {

    /**
     * Looked up once at construction and fixed afterwards. A null here makes every method below
     * take its fallback branch.
     */
    private final LoginApi delegate;

    public static final MerchantLoginService getInstance() {
        return MerchantLoginService.Singleton.INSTANCE;
    }

    private MerchantLoginService() {
        delegate = ServiceLoader.load(LoginApi.class).get();
    }

    @Override
    public final void openLogin(Class<? extends Activity> defaultActivity) {
        // With no implementation, opening the login screen is silently skipped, so the caller gets
        // neither a screen nor an error.
        if (delegate != null) {
            delegate.openLogin(defaultActivity);
        }
    }

    @Override
    public final void logout() {
        if (delegate != null) {
            delegate.logout();
        }
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final String getUserId() {
        return delegate != null ? delegate.getUserId() : null;
    }

    @Override
    public final String getPhone() {
        return delegate != null ? delegate.getPhone() : null;
    }

    @Override
    public final String getEmail() {
        return delegate != null ? delegate.getEmail() : null;
    }

    @Override
    public final long getLoginTime() {
        // Returns 0 when no implementation is present, so a caller should treat 0 as "no login
        // time".
        return delegate != null ? delegate.getLoginTime() : 0;
    }

    @Override
    public final void showModifyPassword(Context context, LoginCallbacks.ModifyPasswordListener listener) {
        // Without an implementation the listener is never invoked, so a caller waiting on it
        // receives no callback.
        if (delegate != null) {
            delegate.showModifyPassword(context, listener);
        }
    }

    @Override
    public final boolean isLoggedIn() {
        // Reports false when no implementation exists, the same result as a user who is not logged
        // in.
        return delegate != null && delegate.isLoggedIn();
    }

    @Override
    public final String getAccessKey() {
        return delegate != null ? delegate.getAccessKey() : null;
    }

    @Override
    public final boolean isPasswordSet() {
        return delegate != null && delegate.isPasswordSet();
    }

    /**
     * 使用内部类构建单例模式
     */
    private static final class Singleton {
        private Singleton() {
        }

        /* package */
        static final MerchantLoginService INSTANCE = new MerchantLoginService();
    }
}
