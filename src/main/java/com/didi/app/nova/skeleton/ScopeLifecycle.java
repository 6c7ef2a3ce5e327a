/*
 * Tracks one state number and two lists: listeners told about every event, and Cancelable
 * observers cancelled only at destruction. ScopeContext drives it through moveTo, and
 * PageInstrument reuses the static dispatch to notify its own listeners.
 */
package com.didi.app.nova.skeleton;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.tools.Cancelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle state of one scope. Work bound to it with {@link #addObserver} is cancelled when the
 * scope is destroyed (at once if it already is).
 */
public final class ScopeLifecycle {

    /**
     * Ordered numbers that callers compare with < and >. DESTROYED is the largest, so range checks
     * must exclude it explicitly.
     */
    static final int INITIALIZED = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;
    static final int DESTROYED = 4;

    private int state = INITIALIZED;
    private final List<Cancelable> observers = new ArrayList<>();
    private final List<IScopeLifecycle> listeners = new ArrayList<>();

    int state() {
        return state;
    }

    /** Started or resumed, and not yet stopped. */
    public boolean isActive() {
        // Example: true after a pause (STARTED), false after a stop (CREATED).
        return state == STARTED || state == RESUMED;
    }

    public boolean isDestroyed() {
        return state == DESTROYED;
    }

    public void addObserver(@NonNull Cancelable cancelable) {
        if (state == DESTROYED) {
            cancelable.cancel();
        } else {
            observers.add(cancelable);
        }
    }

    void addListener(IScopeLifecycle listener) {
        listeners.add(listener);
    }

    /** Moves to {@code newState} and tells the listeners; {@code event} is the callback's name. */
    void moveTo(int newState, String event, ScopeLifecycleOwner owner) {
        // Destroyed is final: later moves, even to other states, are ignored, so destruction
        // happens once.
        if (state == DESTROYED) {
            return;
        }
        state = newState;
        for (IScopeLifecycle l : new ArrayList<>(listeners)) {
            dispatch(l, event, owner);
        }
        if (newState == DESTROYED) {
            // Both lists are cleared before cancelling, and a cancel that adds a new observer has
            // it cancelled at once by addObserver.
            List<Cancelable> pending = new ArrayList<>(observers);
            observers.clear();
            listeners.clear();
            for (Cancelable c : pending) {
                c.cancel();
            }
        }
    }

    static void dispatch(IScopeLifecycle l, String event, ScopeLifecycleOwner owner) {
        switch (event) {
            case "create": l.onCreate(owner); break;
            case "start": l.onStart(owner); break;
            case "resume": l.onResume(owner); break;
            case "pause": l.onPause(owner); break;
            case "stop": l.onStop(owner); break;
            // Any name not matched above is treated as destroy.
            default: l.onDestroy(owner); break;
        }
    }
}
