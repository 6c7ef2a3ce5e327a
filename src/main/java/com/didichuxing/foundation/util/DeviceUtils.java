/*
 * Two device identifiers: the system's ANDROID_ID, read again on every call, and a random UUID
 * that is created once and then read back from a private preferences file.
 */
package com.didichuxing.foundation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {
    private static final String PREFS = "foundation_device";
    private static final String KEY_UUID = "device_uuid";

    private DeviceUtils() {
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A random id made on first use and kept in the app's preferences.
     */
    public static synchronized String getDeviceUuid(Context context) {
        // The method is synchronized so that two first calls cannot each create and store a
        // different id.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        // This happens on the first call, and again after the app's data is cleared, when a new id
        // is made.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
