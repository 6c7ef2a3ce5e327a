/*
 * Tracks the most recently created or resumed activity through application lifecycle callbacks, in
 * one process-wide instance. register must run before getTopActivity can return anything; until
 * then it returns null. Activities are held weakly, so the tracker never keeps one alive.
 */
package com.didi.rfusion.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Knows the activity on top, for R-Fusion's toasts and dialogs.
 */
public final class RFActivityManager {

    private static final RFActivityManager INSTANCE = new RFActivityManager();

    /**
     * Starts as an empty reference, so getTopActivity returns null rather than failing before the
     * first activity arrives.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);
    private boolean registered;

    private RFActivityManager() {
    }

    public static RFActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized together with the registered flag means repeat calls, from any thread, add the
     * callbacks only once.
     */
    public synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Recorded at creation as well, so an activity counts as top even before its first
                // resume.
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Cleared only when the destroyed activity is still the one recorded. For example,
                // A is resumed, then B is created and resumed, then A is destroyed: top stays B.
                if (top.get() == activity) {
                    top = new WeakReference<>(null);
                }
            }
        });
    }

    /** The activity last created or resumed and not yet destroyed; null if none. */
    @Nullable
    public Activity getTopActivity() {
        return top.get();
    }
}
