/*
 * queryBatteryIntent fetches the sticky battery intent, isCharging reads its status, and update
 * combines the two into the shared charging flag.
 */
package com.garmetro.didi.global.merchant.common.doctor.event.handler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;

/**
 * The battery's charging state, read from the sticky battery broadcast. charging holds the last
 * state read by a battery diagnosis (true until the first one, so no tip shows before it).
 */
public final class BatteryEventHandler {

    public static boolean charging = true;

    private BatteryEventHandler() {
    }

    /** The last battery broadcast, or null when it cannot be read. */
    public static Intent queryBatteryIntent() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return null;
        }
        try {
            // Registering a null receiver for this sticky action returns the current intent
            // without registering anything.
            return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Charging or full, as the broadcast's status says. */
    public static boolean isCharging(Intent batteryIntent) {
        // A missing extra reads as -1 and counts as not charging; DISCHARGING gives false and FULL
        // gives true.
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** Reads the state again; an unreadable broadcast keeps the last one. */
    public static void update() {
        Intent intent = queryBatteryIntent();
        if (intent != null) {
            charging = isCharging(intent);
        }
    }
}
