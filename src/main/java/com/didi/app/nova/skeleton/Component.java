/*
 * A lifecycle-following piece of a page's view. Page.addComponent attaches it to the page's scope
 * and replays the events the page has already passed, using eventsUpTo. After that, Page forwards
 * each lifecycle event name to dispatch, which turns names into the protected callbacks. A
 * component reaches its destroyed state once and ignores every event after it.
 */
package com.didi.app.nova.skeleton;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of a page (or an activity) that lives in a container view of it and follows its
 * lifecycle: added to a created page it is created at once, and brought up to the page's state.
 */
public abstract class Component {

    protected final ViewGroup mContainer;
    private ScopeContext scopeContext;
    private boolean created;
    private boolean destroyed;

    public Component(@NonNull ViewGroup container) {
        mContainer = container;
    }

    public ViewGroup getView() {
        return mContainer;
    }

    public ScopeContext getScopeContext() {
        return scopeContext;
    }

    /** The scope this component lives in. */
    public NovaPage getHost() {
        return scopeContext;
    }

    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    void attach(ScopeContext scope) {
        scopeContext = scope;
    }

    /** The events that bring a component to {@code state}, in order. */
    static List<String> eventsUpTo(int state) {
        List<String> events = new ArrayList<>();
        // DESTROYED is numerically the highest state, so it is excluded explicitly, and a
        // component added to a destroyed page gets no events. Example: STARTED (2) yields create,
        // then start.
        if (state >= ScopeLifecycle.CREATED && state != ScopeLifecycle.DESTROYED) {
            events.add("create");
        }
        if (state >= ScopeLifecycle.STARTED && state != ScopeLifecycle.DESTROYED) {
            events.add("start");
        }
        if (state == ScopeLifecycle.RESUMED) {
            events.add("resume");
        }
        return events;
    }

    void dispatch(String event) {
        if (destroyed) {
            return;
        }
        switch (event) {
            case "create":
                if (!created) {
                    created = true;
                    onCreate();
                }
                break;
            case "start": onStart(); break;
            case "resume": onResume(); break;
            case "pause": onPause(); break;
            case "stop": onStop(); break;
            // Any name other than the five above, in practice destroy, ends the component.
            // onDestroy runs only if onCreate did, so a component that was never created is not
            // torn down.
            default:
                destroyed = true;
                if (created) {
                    onDestroy();
                }
                break;
        }
    }
}
