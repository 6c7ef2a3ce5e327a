/*
 * get delegates to one private provider that holds a concurrent map from class to instance.
 */
package com.didi.global.merchant.foundation.utility.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance per class (the app's storages and helpers), made with the class's
 * no-argument constructor on first use.
 */
public final class ServiceLocator {

    private static final ServiceProvider PROVIDER = new ServiceProvider() {
        private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

        @Override
        public <T> T get(Class<T> clz) {
            // Two threads may both construct on first use. putIfAbsent keeps the first instance,
            // and the re-read below makes both callers return that one.
            Object instance = instances.get(clz);
            if (instance == null) {
                try {
                    // Private constructors are reached through setAccessible. A class without a
                    // no-argument constructor, an abstract class, or a constructor that throws
                    // ends in IllegalArgumentException.
                    java.lang.reflect.Constructor<T> constructor = clz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instances.putIfAbsent(clz, constructor.newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("cannot create " + clz.getName(), e);
                }
                instance = instances.get(clz);
            }
            return clz.cast(instance);
        }
    };

    private ServiceLocator() {
    }

    public static <T> T get(Class<T> clz) {
        return PROVIDER.get(clz);
    }
}
