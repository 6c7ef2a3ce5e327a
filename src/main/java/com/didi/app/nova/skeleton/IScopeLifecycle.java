/*
 * Six callbacks, one per lifecycle event. ScopeLifecycle.dispatch maps an event name to one of
 * them and sends any unmatched name to onDestroy.
 */
package com.didi.app.nova.skeleton;

/**
 * Listener of a scope's lifecycle (a page's, or every page's of an instrument).
 */
public interface IScopeLifecycle {
    void onCreate(ScopeLifecycleOwner owner);

    void onStart(ScopeLifecycleOwner owner);

    void onResume(ScopeLifecycleOwner owner);

    void onPause(ScopeLifecycleOwner owner);

    void onStop(ScopeLifecycleOwner owner);

    void onDestroy(ScopeLifecycleOwner owner);
}
