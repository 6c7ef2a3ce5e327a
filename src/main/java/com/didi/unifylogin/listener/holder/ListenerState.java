/*
 * Holds two plain strings and a weak reference to an Activity. The weak reference lets the
 * Activity be garbage-collected while this holder is still alive.
 */
package com.didi.unifylogin.listener.holder;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ListenerState {

    private String primary;
    private String secondary;
    private WeakReference<Activity> activity;

    public String getPrimary() {
        return this.primary;
    }

    public void setPrimary(String str) {
        this.primary = str;
    }

    public String getSecondary() {
        return this.secondary;
    }

    public void setSecondary(String str) {
        this.secondary = str;
    }

    public void setActivity(Activity activity) {
        // Each call wraps the new Activity in a fresh reference and replaces the previous one.
        this.activity = new WeakReference<>(activity);
    }
}
