/*
 * Groups the callback interfaces that the app passes to the sign-in SDK; the class itself cannot
 * be instantiated.
 */
package com.didi.foundation.sdk.login;

import android.app.Activity;

import com.didi.unifylogin.listener.holder.ListenerState;

/** The callbacks the app hands the sign-in SDK. */
public final class LoginCallbacks {

    private LoginCallbacks() {
    }

    /** Opens a web link (terms, help) that the sign-in screens show. */
    public interface WebViewListener {
        void callWebView(ListenerState state);
    }

    /** Receives the SDK's log lines. */
    public interface LogListener {
        void addLogWithTab(String tag);
    }

    /**
     * Told how a password change ends: onSuccess with the activity it ran in, or onCancel.
     */
    public interface ModifyPasswordListener {
        void onSuccess(Activity activity);

        void onCancel();
    }
}
