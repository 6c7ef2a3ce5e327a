/*
 * Registers one broadcast receiver through a fluent builder. from() stores the application context
 * in a static field, addAction grows a lazily created IntentFilter, and register() registers the
 * receiver against that context.
 */
package com.didi.global.merchant.foundation.utility.support;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * 广播注册
 */
public class BroadcastRegistrar {

    @SuppressLint("StaticFieldLeak")
    private static Context         appContext;
    private        BroadcastReceiver            receiver;
    private        IntentFilter                 filter;

    private BroadcastRegistrar() {
    }

    public static BroadcastRegistrar from(Context context) {
        appContext = context.getApplicationContext();
        return new BroadcastRegistrar();
    }

    public BroadcastRegistrar addAction(String action) {
        if (filter == null) {
            filter = new IntentFilter();
        }

        filter.addAction(action);
        return this;
    }

    /**
     * Only the first receiver is registered, so actions must be added before this call. Later
     * calls are ignored until unregister clears the receiver.
     */
    public BroadcastRegistrar register(BroadcastReceiver receiver) {
        if (this.receiver == null) {
            this.receiver = receiver;
            appContext.registerReceiver(this.receiver, filter);
        }

        return this;
    }

    /**
     * Drops both the receiver and the filter, so a reused instance needs addAction again before it
     * registers.
     */
    public void unregister() {
        if (receiver != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }

        if (filter != null) {
            filter = null;
        }
    }

}
