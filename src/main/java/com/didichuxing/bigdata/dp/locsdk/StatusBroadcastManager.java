/*
 * Keeps one process-wide LocalBroadcastManager and uses it to send and receive location status
 * changes as in-app broadcasts carrying a status key and an integer value. init() must run before
 * register, unregister or sendStatus have any effect; until then they silently do nothing.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class StatusBroadcastManager {
    private Context context;
    private LocalBroadcastManager localBroadcastManager;

    public void unregister(BroadcastReceiver receiver) {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    public void sendStatus(String statusKey, int statusValue) {
        if (localBroadcastManager != null) {
            // Same action that register() filters on, so receivers registered there get each
            // status sent here.
            Intent intent = new Intent("com.didichuxing.bigdata.dp.locsdk.ACTION_LOCATION_STATUS_CHANGED");
            intent.putExtra("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_STATUS_TYPE", statusKey);
            intent.putExtra("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_STATUS_VALUE", statusValue);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance() call, and JVM class
     * initialisation ensures only one is made.
     */
    private static class InstanceHolder {
        static final StatusBroadcastManager sInstance = new StatusBroadcastManager();
    }

    public static StatusBroadcastManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private StatusBroadcastManager() {
    }

    public void init(Context context) {
        // Only the first call that sets both fields takes effect; later calls return early, and
        // the context passed in is stored as given.
        if (this.context != null && localBroadcastManager != null) {
            return;
        }
        this.context = context;
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
    }

    public void register(BroadcastReceiver receiver) {
        if (localBroadcastManager != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.didichuxing.bigdata.dp.locsdk.ACTION_LOCATION_STATUS_CHANGED");
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }
    }
}
