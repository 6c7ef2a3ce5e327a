/*
 * Thin static wrappers over the registry's shared Gson. fromJson with a Type serves generic
 * targets such as a list of models, whose plain-class elements still use the generated adapters.
 */
package com.didi.soda.nova.util.json;

import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;

import java.lang.reflect.Type;

/**
 * toJson / fromJson through the shared Gson, which uses the generated adapters.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return TypeAdapterRegistry.gson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return TypeAdapterRegistry.gson().fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return TypeAdapterRegistry.gson().fromJson(json, type);
    }
}
