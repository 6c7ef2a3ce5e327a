package com.didi.foundation.sdk.login;

import android.app.Activity;

import com.didi.unifylogin.listener.holder.ListenerState;

/**
 * The app's callbacks from the sign-in screens.
 */
public final class LoginCallbacks {

    private LoginCallbacks() {
    }

    public interface ModifyPasswordListener {
        void onSuccess(Activity activity);

        void onCancel();
    }

    /** Told each step the sign-in screens log. */
    public interface LogListener {
        void addLogWithTab(String tag);
    }

    /** Opens a web link asked for by a sign-in screen (primary: title, secondary: URL). */
    public interface WebViewListener {
        void callWebView(ListenerState state);
    }
}
