/*
 * A TypeResolver for byte[] that reads the whole reply stream into memory through
 * Streams.readBytes, which also closes that stream.
 */
package com.didichuxing.foundation.io;

import com.didichuxing.foundation.reflect.TypeResolver;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a reply body as its raw bytes.
 */
public class ByteArrayDeserializer extends TypeResolver<byte[]> {

    public ByteArrayDeserializer() {
        super(byte[].class);
    }

    @Override
    public byte[] deserialize(InputStream in) throws IOException {
        return Streams.readBytes(in);
    }
}
