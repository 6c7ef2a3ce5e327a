/*
 * Gson's one-argument read always takes the non-null path, so only callers that know about this
 * class get nullable results.
 */
package com.didi.soda.nova.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Base of the generated *_TypeAdapter classes. read(in, nullable) is the one parse routine:
 * with nullable false it returns a value (defaults for a null reader or a broken object), with
 * nullable true it may return null when the object cannot be read.
 */
public abstract class NullableTypeAdapter<T> extends TypeAdapter<T> {

    public abstract T read(JsonReader in, boolean nullable) throws IOException;

    @Override
    public T read(JsonReader in) throws IOException {
        return read(in, false);
    }

    /**
     * A null reader gives null without calling read.
     */
    public T readNullable(JsonReader in) throws IOException {
        return in == null ? null : read(in, true);
    }
}
