package com.didi.unifylogin.listener;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

/**
 * The sign-in SDK's callbacks to the app (stand-in, see LoginFacade).
 */
public final class LoginListeners {

    private LoginListeners() {
    }

    /** Runs after the account is signed in; the sign-in screen closes once callback succeeds. */
    public interface LoginInterceptor extends Serializable {
        void onInterceptor(String tag, FragmentActivity activity, InterceptorCallback callback);
    }

    public interface InterceptorCallback {
        void onSuccess();
    }

    /** Lets the app adjust each sign-in screen as it is created. */
    public abstract static class LoginBaseActivityDelegate {
        public void onCreate(@Nullable Bundle savedInstanceState, FragmentActivity activity) {
        }
    }

    public interface ModifyPasswordListener {
        void onSuccess(Activity activity);

        void onCancel();
    }

    public interface CancelAccFinishListener {
        void onSuccess(Activity activity);

        void onCancel();
    }
}
