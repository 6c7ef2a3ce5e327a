/*
 * install registers one lifecycle callback on the application. When any activity is destroyed, the
 * callback reads each named private field of the input method manager by reflection and sets it to
 * null if the view held there belongs to that activity. Ownership is found by unwrapping the
 * view's context down to an Activity. Every reflection failure is swallowed, so on Android
 * versions without these fields nothing happens.
 */
package com.didi.global.merchant.foundation.utility.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * Drops the views of a destroyed activity that the input method manager still holds, so the
 * activity can be collected.
 */
public final class ImmLeaks {

    /**
     * These are private field names of InputMethodManager; clearIfHeldBy skips any that a given
     * Android version lacks.
     */
    private static final String[] VIEW_FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    private ImmLeaks() {
    }

    public static void install(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service nothing is registered, and install has no effect.
        if (imm == null) {
            return;
        }
        // Each call registers another callback; only the destroy callback does any work.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                for (String name : VIEW_FIELDS) {
                    clearIfHeldBy(imm, name, activity);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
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
        });
    }

    private static void clearIfHeldBy(InputMethodManager imm, String fieldName, Activity activity) {
        try {
            // The field is looked up on InputMethodManager itself, not on the runtime class of
            // imm.
            Field field = InputMethodManager.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(imm);
            // Only a view whose context leads to the destroyed activity is cleared; views of
            // other, living activities stay in place.
            if (value instanceof View && activityOf(((View) value).getContext()) == activity) {
                field.set(imm, null);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // This Android version keeps no such field, or does not let it be read.
        }
    }

    private static Activity activityOf(Context context) {
        // Walks the wrapper chain; for example, a ContextThemeWrapper around the activity is
        // unwrapped in one step. A chain that ends at a non-wrapper base gives null, so views
        // built on the application context never match.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
