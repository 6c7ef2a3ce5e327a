/*
 * Stores the application context of what is passed in, so holding it does not keep an activity
 * alive. When nothing is held, getContext falls back to FoundationApplicationListener's
 * application.
 */
package com.didi.unifylogin.context;

import android.content.Context;

import com.didi.foundation.sdk.application.FoundationApplicationListener;

/**
 * The context the sign-in SDK reads its texts with: the one set with setContext, else the
 * application.
 */
public final class ContextHolder {

    private static volatile Context context;

    private ContextHolder() {
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static Context getContext() {
        // Read once into a local so the null check and the return see the same value.
        Context held = context;
        return held != null ? held : FoundationApplicationListener.getApplication();
    }
}
