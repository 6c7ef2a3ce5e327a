/*
 * Each stack gets its own application-level callback object. It hears every activity, keeps only
 * its own activity's events by identity, and turns them into setHostState calls. The stack's
 * starting host state is read from the activity's AndroidX Lifecycle when one exists. So a stack
 * made after the activity started or resumed does not wait for the next callback.
 */
package com.didi.app.nova.skeleton;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Makes the page stacks of an activity. Each follows the activity's lifecycle: its top page is
 * started and resumed with the activity, and every page is destroyed with it.
 */
public final class PageInstrumentFactory {

    private PageInstrumentFactory() {
    }

    /**
     * The activity's main page stack. Pages are not kept across a recreated activity, so a saved
     * state brings none back and the activity sets its root page again.
     */
    public static PageInstrument install(@NonNull Activity activity, @NonNull ViewGroup container,
                                         @Nullable Bundle savedInstanceState) {
        return create(activity, container, savedInstanceState);
    }

    /** A further page stack of the activity, e.g. for dialog pages. */
    public static PageInstrument create(@NonNull Activity activity, @NonNull ViewGroup container,
                                        @Nullable Bundle savedInstanceState) {
        // The stack is built with the current state before registering, so callbacks that arrive
        // afterwards move it on from there.
        PageInstrument instrument = new PageInstrument(activity, container, stateOf(activity));
        activity.getApplication().registerActivityLifecycleCallbacks(new HostCallbacks(activity, instrument));
        return instrument;
    }

    private static int stateOf(Activity activity) {
        // RESUMED maps to RESUMED and STARTED to STARTED; anything lower, or an activity without a
        // Lifecycle, maps to CREATED.
        if (activity instanceof LifecycleOwner) {
            Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                return ScopeLifecycle.RESUMED;
            } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
                return ScopeLifecycle.STARTED;
            }
        }
        return ScopeLifecycle.CREATED;
    }

    private static final class HostCallbacks implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final PageInstrument instrument;

        HostCallbacks(Activity activity, PageInstrument instrument) {
            this.activity = activity;
            this.instrument = instrument;
        }

        @Override
        public void onActivityCreated(@NonNull Activity a, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity a) {
            // The application delivers every activity's events, and the identity check keeps only
            // this activity's.
            if (a == activity) {
                instrument.setHostState(ScopeLifecycle.STARTED);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity a) {
            if (a == activity) {
                instrument.setHostState(ScopeLifecycle.RESUMED);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity a) {
            // Pause drops the stack back to STARTED and stop drops it to CREATED, mirroring the
            // activity's states.
            if (a == activity) {
                instrument.setHostState(ScopeLifecycle.STARTED);
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity a) {
            if (a == activity) {
                instrument.setHostState(ScopeLifecycle.CREATED);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity a) {
            if (a == activity) {
                // Unregistering first means the application no longer reaches this activity and
                // stack through the callback. The stack's pages are then all destroyed.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                instrument.setHostState(ScopeLifecycle.DESTROYED);
            }
        }
    }
}
