/*
 * Read side of a scope. ScopeContext implements it, creating the navigator on first use and
 * allocating services by name on first lookup.
 */
package com.didi.app.nova.skeleton;

import android.app.Activity;
import android.os.Bundle;

/**
 * A scope that work is bound to: its navigator, arguments, services and lifecycle. Requests and
 * subscriptions made for a scope are cancelled when it is destroyed.
 */
public interface NovaPage {
    Navigator getNavigator();

    Bundle getArguments();

    Object findService(String name);

    ScopeLifecycle getLifecycle();

    void addScopeLifecycle(IScopeLifecycle lifecycle);

    Activity getActivity();
}
