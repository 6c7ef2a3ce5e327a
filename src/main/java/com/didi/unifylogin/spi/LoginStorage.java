/*
 * Reads and writes one string under a fixed key in a private SharedPreferences file. Each put
 * overwrites what was stored before.
 */
package com.didi.unifylogin.spi;

import android.content.Context;

/**
 * The sign-in SDK's one-slot store for its login cache, kept in the app's private preferences.
 */
public final class LoginStorage {

    private static final String PREFS = "unify_login_storage";
    private static final String KEY = "login_cache";

    private LoginStorage() {
    }

    /**
     * The stored value, or the given default when nothing is stored.
     */
    public static String get(Context context, String defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, defaultValue);
    }

    /**
     * @return whether the value was written
     */
    public static boolean put(Context context, String value) {
        // commit blocks until the write is done, which is what lets put report success. A null
        // value removes the key, so get then returns the default again.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, value).commit();
    }
}
