/*
 * Groups the callback types the sign-in flow calls into, plus getFirstInstallListener, which asks
 * the SPI ServiceLoader for the app's provider. LoginInterceptor extends Serializable, so an
 * interceptor can be put into a Bundle or Intent.
 */
package com.didi.unifylogin.listener;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.io.Serializable;

/** The listener types of the sign-in SDK. */
public final class LoginListeners {

    private LoginListeners() {
    }

    /**
     * Runs when an account has signed in, before the sign-in screen closes: the app loads what it
     * needs and answers through the callback.
     */
    public interface LoginInterceptor extends Serializable {
        void onInterceptor(String tag, FragmentActivity activity, InterceptorCallback callback);
    }

    public interface InterceptorCallback {
        /** The app is done: the sign-in screen closes. */
        void onSuccess();
    }

    /** Told of each sign-in once the interceptor is done. */
    public interface LoginListener {
        void onSuccess(Activity activity, String token);
    }

    /** Hears how deleting the account ended. */
    public interface CancelAccFinishListener {
        /**
         * LoginApi calls only this, passing null when it was not given an Activity.
         */
        void onSuccess(Activity activity);

        void onCancel();
    }

    /** Lets the app act on each sign-in screen as it is created. */
    public static class LoginBaseActivityDelegate {
        /**
         * Does nothing by default, so a subclass overrides only the steps it needs.
         */
        public void onCreate(@Nullable Bundle savedInstanceState, FragmentActivity activity) {
        }
    }

    /** Says why this is the app's first install; sign-in sends it along. */
    public interface FirstInstallListener {
        String reasonOfFirstInstall();
    }

    /** The app's FirstInstallListener provider, or null when it has none. */
    public static FirstInstallListener getFirstInstallListener() {
        // Nothing is cached here, so each call goes back to ServiceLoader.
        return ServiceLoader.load(FirstInstallListener.class).get();
    }
}
