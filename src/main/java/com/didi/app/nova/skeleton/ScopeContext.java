/*
 * One scope object per owner, a page or an activity. bind connects it to an Android context and
 * the owner, and the owner's lifecycle events arrive through dispatch. Everything tied to the
 * scope hangs off its ScopeLifecycle and its service map. Services are cached per name for the
 * scope's life and released together on destroy, after listeners have heard onDestroy.
 */
package com.didi.app.nova.skeleton;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The scope of a page or an activity: navigation, arguments, services looked up by class name,
 * and the lifecycle that bound work follows.
 */
public abstract class ScopeContext implements NovaPage {

    private Navigator navigator;
    private final ScopeLifecycle lifecycle = new ScopeLifecycle();
    private final Map<String, Object> services = new LinkedHashMap<>();
    private ScopeLifecycleOwner owner;
    private Context context;

    public ScopeContext() {
    }

    protected abstract Navigator createNavigator();

    public abstract String getAlias();

    public abstract Bundle getArgs();

    @Override
    public Navigator getNavigator() {
        if (navigator == null) {
            // Made once on first request and then reused.
            navigator = createNavigator();
        }
        return navigator;
    }

    @Override
    public Bundle getArguments() {
        return getArgs();
    }

    /**
     * The service of this scope under {@code name} (a class name), allocated through
     * {@link Skeleton#setServiceAllocator} on first use and released when the scope is destroyed.
     */
    public Object lookup(String name) {
        Object service = services.get(name);
        // Once the scope is destroyed no new service is allocated, and because the map was
        // cleared, lookups then return null. A null allocation is not cached, so it is retried on
        // the next lookup.
        if (service == null && !lifecycle.isDestroyed()) {
            service = Skeleton.allocService(name);
            if (service != null) {
                services.put(name, service);
            }
        }
        return service;
    }

    @Override
    public Object findService(String name) {
        return lookup(name);
    }

    @Override
    public ScopeLifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void addScopeLifecycle(IScopeLifecycle listener) {
        lifecycle.addListener(listener);
    }

    @Override
    public Activity getActivity() {
        Context c = context;
        // Walks the wrapper chain until it meets an Activity; returns null when unbound or when
        // the chain ends first.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The page this scope belongs to; null for an activity's scope. */
    public Page getPage() {
        return owner instanceof Page ? (Page) owner : null;
    }

    /** Binds the scope to the page or activity that owns it. */
    void bind(Context context, ScopeLifecycleOwner owner) {
        this.context = context;
        this.owner = owner;
    }

    void dispatch(int state, String event) {
        lifecycle.moveTo(state, event, owner);
        // The lifecycle moves first, so destroy listeners can still reach cached services, though
        // no new ones, before those are released.
        if (state == ScopeLifecycle.DESTROYED) {
            for (Object service : services.values()) {
                Skeleton.releaseService(service);
            }
            services.clear();
        }
    }
}
