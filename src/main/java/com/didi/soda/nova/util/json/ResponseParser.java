/*
 * Builds the parameterized type of wrapper over dataType, fetches its adapter from the shared Gson
 * and reads the whole reply. Any failure is reported instead of thrown.
 */
package com.didi.soda.nova.util.json;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;

/**
 * Parses a reply envelope such as {errno, errmsg, time, data} into wrapper<dataType>; null when the
 * reply is empty or cannot be read.
 */
public final class ResponseParser {
    private ResponseParser() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T parse(String json, Class<T> wrapper, Type dataType) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            // Example: wrapper Result.class and dataType Shop.class give the type Result<Shop>.
            TypeAdapter<?> adapter = TypeAdapterRegistry.gson().getAdapter(TypeToken.getParameterized(wrapper, dataType));
            JsonReader reader = new JsonReader(new StringReader(json));
            // An adapter of the nullable kind may give null for an unreadable object instead of
            // defaults; any other adapter is read the usual way.
            Object value = adapter instanceof NullableTypeAdapter
                    ? ((NullableTypeAdapter<?>) adapter).readNullable(reader) : adapter.read(reader);
            return (T) value;
        } catch (Exception e) {
            // Any exception, from malformed JSON to a failed adapter lookup, is reported with the
            // wrapper's class name and its message, and the caller sees the same null as for an
            // empty reply.
            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_RESPONSE\n" + wrapper.getName() + "\n" + e.getMessage());
            return null;
        }
    }
}
