/*
 * Stand-in for the sign-in SDK, which is not rebuilt. Its screen (view.LoginActivity) is plain: an
 * account field and a sign-in button. Signing in stores the account with a generated token and
 * hands over to the app's login interceptor; an empty account is refused on the screen. Changing
 * the password and deleting the account are confirmations on the same screen.
 */
package com.didi.unifylogin.api;

import android.content.Context;
import android.content.Intent;

import com.didi.foundation.sdk.application.FoundationApplicationListener;
import com.didi.unifylogin.listener.LoginListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.view.LoginActivity;

import java.util.UUID;

public final class LoginFacade {

    private static LoginStore store;
    private static LoginListeners.LoginBaseActivityDelegate activityDelegate;
    private static int theme;
    private static Object pendingListener;

    private LoginFacade() {
    }

    public static synchronized LoginStore getStore() {
        if (store == null) {
            store = new LoginStore(FoundationApplicationListener.getApplication());
        }
        return store;
    }

    public static ListenerApi getListenerApi() {
        return ListenerApi.INSTANCE;
    }

    /** Opens the sign-in screen with the app's theme (0: the screen's own) and activity delegate. */
    public static void go2Login(Context context, int screenTheme, LoginListeners.LoginBaseActivityDelegate delegate) {
        theme = screenTheme;
        activityDelegate = delegate;
        start(context, LoginActivity.MODE_LOGIN, null);
    }

    /** Opens the screen that confirms a new password; the listener hears how it ended. */
    public static void go2ModifyPassword(Context context, LoginListeners.ModifyPasswordListener listener) {
        start(context, LoginActivity.MODE_PASSWORD, listener);
    }

    static void go2CancelAccount(Context context, LoginListeners.CancelAccFinishListener listener) {
        start(context, LoginActivity.MODE_CANCEL_ACCOUNT, listener);
    }

    public static void logout() {
        getStore().clear();
    }

    private static void start(Context context, int mode, Object listener) {
        pendingListener = listener;
        Intent intent = new Intent(context, LoginActivity.class).putExtra(LoginActivity.EXTRA_MODE, mode);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** For the screen: signs the account in with a new token. */
    public static void signIn(String account) {
        getStore().signIn(account, UUID.randomUUID().toString());
    }

    public static int getTheme() {
        return theme;
    }

    public static LoginListeners.LoginBaseActivityDelegate getActivityDelegate() {
        return activityDelegate;
    }

    /** For the screen: the listener of the password or account screen, taken once. */
    public static synchronized Object takePendingListener() {
        Object listener = pendingListener;
        pendingListener = null;
        return listener;
    }

    public static final class ListenerApi {
        static final ListenerApi INSTANCE = new ListenerApi();

        public void setLoginInterceptor(LoginListeners.LoginInterceptor interceptor) {
            LoginListenerManager.getLoginListeners().clear();
            LoginListenerManager.getLoginListeners().add(interceptor);
        }
    }
}
