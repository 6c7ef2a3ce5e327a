/*
 * A process-wide singleton wraps one private preferences file that holds a single token string.
 * init must run before reads or writes take effect, and every method locks on the instance.
 */
package com.didi.security.uuid.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps a second copy of the device token (Base64 JSON, as DeviceTokenManager writes it), so that a
 * token survives the loss of the main copy.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    private SharedPreferences prefs;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first call opens the file; taking the application context keeps a short-lived
     * context, such as an activity, from being held by the singleton.
     */
    public synchronized void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("security_share", Context.MODE_PRIVATE);
        }
    }

    /**
     * Null before init() or when nothing is stored.
     */
    public synchronized String getSharedToken() {
        return prefs == null ? null : prefs.getString("token", null);
    }

    public synchronized void putSharedToken(String token) {
        if (prefs != null) {
            // apply() updates the in-memory value at once and writes to disk in the background;
            // before init the token is dropped without error.
            prefs.edit().putString("token", token).apply();
        }
    }
}
