/*
 * Reflection helpers that reduce java.lang.reflect.Type values to classes or to single type
 * arguments for the RPC proxy code.
 */
package com.didi.soda.rpc;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

final class Utils {
    private Utils() {
    }

    /**
     * Erases any Type to a Class: List<String> gives List, a generic array type gives its array
     * class, built as a zero-length array, ? extends Foo gives Foo, and a type variable gives
     * Object.
     */
    static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        // Only a Type implementation outside these five reflection kinds reaches this line.
        throw new IllegalArgumentException("Unexpected type " + type);
    }

    /**
     * The index-th type argument; for "? extends Foo" it is Foo.
     */
    static Type typeArgument(int index, ParameterizedType type) {
        // For ? super Foo, the upper bound is Object, so Object is returned; an index past the
        // argument count throws ArrayIndexOutOfBoundsException.
        Type argument = type.getActualTypeArguments()[index];
        if (argument instanceof WildcardType) {
            return ((WildcardType) argument).getUpperBounds()[0];
        }
        return argument;
    }
}
