/*
 * Value object for a device token with creation and expiry times, stored in a private
 * SharedPreferences file. load rebuilds it from the file, and save writes all three values back.
 * isValid compares the expiry with the current clock.
 */
package com.didi.security.uuid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * A device token with the time it was made and the time it runs out (ms since the epoch). It is
 * valid while it has a value and has not run out; toString() gives the value.
 */
public class DeviceToken {

    private static final String PREFS = "security_device_token";

    private final long create;
    private final long expire;
    private final String token;

    private DeviceToken(long create, long expire, String token) {
        this.create = create;
        this.expire = expire;
        this.token = token;
    }

    /**
     * A token made now that runs out at the given time.
     */
    public static DeviceToken create(long expire, String token) {
        return create(System.currentTimeMillis(), expire, token);
    }

    public static DeviceToken create(long create, long expire, String token) {
        return new DeviceToken(create, expire, token);
    }

    /**
     * The token saved on this device, or null when none is.
     */
    public static DeviceToken load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        // A missing or empty saved token counts as none, whatever times are stored.
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        // Missing times read as 0, and an expiry of 0 makes the loaded token invalid.
        return new DeviceToken(sp.getLong("create", 0), sp.getLong("expire", 0), token);
    }

    public void save(Context context) {
        // apply writes to disk asynchronously, so the save may not be on disk when this returns,
        // though a later load in the same process sees it.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("token", token)
                .putLong("create", create)
                .putLong("expire", expire)
                .apply();
    }

    public boolean isValid() {
        // The comparison is strict, so at exactly the expire millisecond the token is already
        // invalid: with expire 1000, now 999 is valid and now 1000 is not.
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expire;
    }

    public long getCreate() {
        return create;
    }

    public long getExpire() {
        return expire;
    }

    @Override
    public String toString() {
        // Returns null for a token created with a null value.
        return token;
    }
}
