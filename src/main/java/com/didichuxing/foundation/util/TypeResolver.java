/*
 * Walks an object's class chain up toward Object to find the first type argument that some class
 * in the chain binds.
 */
package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeResolver {
    private TypeResolver() {
    }

    /**
     * The type argument that the object's class gives its generic interface or superclass, e.g.
     * FileUploadResultEntity for a new UploadCallback&lt;FileUploadResultEntity&gt;(){...};
     * Object when the class gives none.
     */
    public static Type resolveGenericType(Object object) {
        // Each class is checked by its interfaces in declaration order, then by its superclass,
        // before the walk moves up; the first parameterized type found wins.
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType) {
                    // Only argument 0 is taken: a class implementing Map<String, Integer> gives
                    // String. A type variable is returned as it is, unresolved.
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
