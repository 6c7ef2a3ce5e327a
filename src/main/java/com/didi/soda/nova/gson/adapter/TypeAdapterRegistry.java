/*
 * On first use, the index files from every jar seen by the class loader are read into a
 * type-to-adapter-class map. The map is built once under a lock and published through a volatile
 * field. GENERATED_FACTORY, registered on the shared Gson, answers only for plain classes; for
 * parameterized types it returns null and Gson uses its own adapters. Adapter instances are made
 * by their no-argument constructor on first request and kept per model type.
 */
package com.didi.soda.nova.gson.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the adapter of a class: the generated adapter whose type it is, else the one Gson builds.
 * The generated adapters are listed, one class name a line, in META-INF/nova/type-adapters; an
 * adapter's file may keep an older name of its class, so each is filed under the type it adapts.
 * The shared Gson uses the generated adapters too.
 */
public final class TypeAdapterRegistry {
    static final String INDEX = "META-INF/nova/type-adapters";

    /**
     * One adapter object per model type, reused by every Gson lookup.
     */
    private static final Map<Class<?>, TypeAdapter<?>> INSTANCES = new ConcurrentHashMap<>();
    private static volatile Map<Class<?>, Class<?>> adapterClasses;

    private static final TypeAdapterFactory GENERATED_FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Gson treats a null from a factory as not handled and asks the next factory, so a
            // class with no generated adapter still parses reflectively.
            return type.getType() instanceof Class ? (TypeAdapter<T>) generated(type.getRawType()) : null;
        }
    };

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(GENERATED_FACTORY).create();

    private TypeAdapterRegistry() {
    }

    public static Gson gson() {
        return GSON;
    }

    /**
     * Goes through Gson rather than generated(), so Gson's own cache and reflective fallback
     * apply.
     */
    public static <T> TypeAdapter<T> getAdapter(Class<T> clazz) {
        return GSON.getAdapter(clazz);
    }

    private static TypeAdapter<?> generated(Class<?> clazz) {
        Class<?> adapterClass = adapterClasses().get(clazz);
        if (adapterClass == null) {
            return null;
        }
        TypeAdapter<?> adapter = INSTANCES.get(clazz);
        if (adapter == null) {
            try {
                adapter = (TypeAdapter<?>) adapterClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A listed adapter without an accessible no-argument constructor fails loudly
                // instead of falling back to Gson's adapter.
                throw new IllegalStateException("cannot create " + adapterClass.getName(), e);
            }
            INSTANCES.put(clazz, adapter);
        }
        return adapter;
    }

    private static Map<Class<?>, Class<?>> adapterClasses() {
        Map<Class<?>, Class<?>> map = adapterClasses;
        if (map == null) {
            synchronized (TypeAdapterRegistry.class) {
                map = adapterClasses;
                if (map == null) {
                    // Wrapped unmodifiable because, once published, the map is read by all
                    // threads.
                    map = Collections.unmodifiableMap(readIndex());
                    adapterClasses = map;
                }
            }
        }
        return map;
    }

    /**
     * Type -> adapter class. Of two adapters for one type, the one named after the type wins.
     */
    private static Map<Class<?>, Class<?>> readIndex() {
        Map<Class<?>, Class<?>> map = new HashMap<>();
        ClassLoader loader = TypeAdapterRegistry.class.getClassLoader();
        try {
            // getResources returns one URL per jar that carries the index, so the lists of several
            // modules merge into one map.
            Enumeration<URL> urls = loader.getResources(INDEX);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        file(map, line.trim(), loader);
                    }
                }
            }
        } catch (IOException e) {
            // An unreadable index stops the registry outright rather than leaving the map half
            // filled.
            throw new IllegalStateException("cannot read " + INDEX, e);
        }
        return map;
    }

    private static void file(Map<Class<?>, Class<?>> map, String name, ClassLoader loader) {
        if (name.isEmpty() || name.startsWith("#")) {
            return;
        }
        Class<?> adapterClass;
        try {
            // initialize false loads the class without running its static initializers.
            adapterClass = Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return; // listed but not part of this build
        }
        Type superType = adapterClass.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return;
        }
        // The adapted type is the first type argument of the direct superclass, e.g.
        // NullableTypeAdapter<Shop> gives Shop; an adapter whose superclass has no arguments, or
        // whose argument is itself generic, is skipped.
        Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        if (!(type instanceof Class)) {
            return;
        }
        Class<?> modelClass = (Class<?>) type;
        // Example: model com.a.Outer$Inner gives com.a.Outer_Inner_TypeAdapter; a line with that
        // name replaces any adapter filed earlier for the type, while an adapter under another
        // name is kept only if the type has none yet.
        String ownName = modelClass.getName().replace('$', '_') + "_TypeAdapter";
        if (!map.containsKey(modelClass) || ownName.equals(name)) {
            map.put(modelClass, adapterClass);
        }
    }
}
