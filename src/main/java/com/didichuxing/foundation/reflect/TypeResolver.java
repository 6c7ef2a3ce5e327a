/*
 * Pairs a reflect Type, fixed at construction, with an abstract deserialize that a subclass
 * implements to turn a reply stream into T.
 */
package com.didichuxing.foundation.reflect;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * Reads a reply body as a value of the given type.
 */
public abstract class TypeResolver<T> {
    private final Type type;

    public TypeResolver(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public abstract T deserialize(InputStream in) throws IOException;
}
