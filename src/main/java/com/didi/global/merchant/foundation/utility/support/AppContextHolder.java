/*
 * Holds one process-wide application Context. setAppContext stores the application context of
 * whatever it is given. getAppContext returns the stored context, and on first use without one it
 * fetches and caches the application from FoundationApplicationListener.
 */
package com.didi.global.merchant.foundation.utility.support;

import android.annotation.SuppressLint;
import android.content.Context;

import com.didi.foundation.sdk.application.FoundationApplicationListener;

public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    @SuppressLint("PrivateApi")
    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        appContext = FoundationApplicationListener.getApplication();
        return appContext;
    }
}
