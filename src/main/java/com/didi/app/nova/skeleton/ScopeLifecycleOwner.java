/*
 * Lets an owner hand out its ScopeContext; SkeletonActivity builds its own lazily on the first
 * request.
 */
package com.didi.app.nova.skeleton;

/**
 * What a scope's lifecycle belongs to: the page whose create, start, resume, pause, stop and destroy
 * an {@link IScopeLifecycle} hears about.
 */
public interface ScopeLifecycleOwner {
    ScopeContext getScopeContext();
}
