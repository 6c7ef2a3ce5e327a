/*
 * Each loader is bound to one service class and builds a new provider list on every iteration. It
 * asks the registry, by reflection, for that service's provider classes, then takes each instance
 * from a process-wide cache and creates it through the registry the first time. Loaders share
 * nothing but that static cache, so any number of them may exist for the same service.
 */
package com.didichuxing.foundation.spi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the providers of a service interface from {@link SpiRegistry}, in registration order.
 * Each provider class is created once per process and shared by every loader that returns it.
 * <p>
 * SpiRegistry names every provider of the app, so the registry is looked up by name: it is found
 * once all of them are part of the build, and until then no service has a provider.
 */
public final class ServiceLoader<S> implements Iterable<S> {

    /**
     * The registry is looked up by name through Class.forName, so this class compiles and runs
     * whether or not the registry class is present.
     */
    private static final String REGISTRY = "com.didichuxing.foundation.spi.SpiRegistry";
    /**
     * Maps each provider class to its single instance. It is static, so every loader and every
     * service share it.
     */
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final Class<S> service;

    private ServiceLoader(Class<S> service) {
        this.service = service;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    /**
     * The first provider registered for the service, or null when there is none.
     */
    public S get() {
        // iterator builds every provider before this returns the first, so all of them are
        // created.
        Iterator<S> it = iterator();
        return it.hasNext() ? it.next() : null;
    }

    @Override
    public Iterator<S> iterator() {
        List<S> providers = new ArrayList<>();
        for (Class<?> providerClass : providerClasses(service)) {
            providers.add(service.cast(instance(providerClass)));
        }
        return Collections.unmodifiableList(providers).iterator();
    }

    private static Set<Class<?>> providerClasses(Class<?> service) {
        try {
            Method m = Class.forName(REGISTRY).getMethod("getProviderClasses", Class.class);
            @SuppressWarnings("unchecked")
            Set<Class<?>> classes = (Set<Class<?>>) m.invoke(null, service);
            return classes;
        } catch (ClassNotFoundException e) {
            return Collections.emptySet();
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure is wrapped as IllegalStateException, including an
            // exception thrown inside getProviderClasses itself.
            throw new IllegalStateException("SPI registry unreadable", e);
        }
    }

    /**
     * Synchronized so that the check and the put act as one step: two threads asking for the same
     * class get one instance, not two.
     */
    private static synchronized Object instance(Class<?> providerClass) {
        Object instance = INSTANCES.get(providerClass);
        if (instance == null) {
            try {
                Method create = Class.forName(REGISTRY).getDeclaredMethod("createProvider", Class.class);
                instance = create.invoke(null, providerClass);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create SPI provider " + providerClass.getName(), e);
            }
            INSTANCES.put(providerClass, instance);
        }
        return instance;
    }
}
