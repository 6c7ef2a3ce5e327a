/*
 * Keeps the Type it was built for, so callers can match a serializer to a value; subclasses turn
 * the value into a stream of body bytes.
 */
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * Turns a value of the given type into the bytes of a request body.
 */
public abstract class AbstractSerializer<T> {
    private final Type type;

    public AbstractSerializer(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public abstract InputStream serialize(T value) throws IOException;
}
