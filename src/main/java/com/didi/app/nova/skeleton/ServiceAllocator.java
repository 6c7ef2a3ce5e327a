/*
 * Skeleton.allocService resolves a class name and asks the installed allocator; with no allocator,
 * or a name that does not resolve, the result is null.
 */
package com.didi.app.nova.skeleton;

/**
 * Gives scopes their services: allocated on a scope's first lookup, released when it is destroyed.
 */
public interface ServiceAllocator {
    Object allocService(Class<?> serviceClass);

    void releaseService(Object service);
}
