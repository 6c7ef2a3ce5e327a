/*
 * Lazily created singleton over one private SharedPreferences file. Typed get and put pairs read
 * and write its keys, and every put goes through apply.
 */
package com.didichuxing.upgrade.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The upgrade SDK's own preferences file.
 */
public final class Preferences {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile Preferences instance;

    private final SharedPreferences preferences;

    private Preferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("upgrade_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's Context is used; the Context passed by later callers is ignored.
     */
    public static Preferences getInstance(Context context) {
        if (instance == null) {
            synchronized (Preferences.class) {
                if (instance == null) {
                    instance = new Preferences(context);
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but the new value can be read from this object
        // at once.
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
