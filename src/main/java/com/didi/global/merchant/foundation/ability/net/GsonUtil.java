/*
 * Holds one shared Gson that reads booleans leniently and wraps its fromJson and toJson calls. It
 * also offers parseWithData, which rewrites a response tree so its "data" member is always present
 * and never JSON null before it is bound to a model.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class GsonUtil {
    static volatile Gson gson;

    static {
        TypeAdapter<Boolean> booleanTypeAdapter = new BooleanTypeAdapter();

        // Gson looks up adapters by exact type, so the lenient adapter must be registered for both
        // the boxed and the primitive boolean; otherwise primitive fields would use Gson's default
        // reading.
        gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleanTypeAdapter)
                .registerTypeAdapter(boolean.class, booleanTypeAdapter)
                .create();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(JsonElement json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    static class BooleanTypeAdapter extends TypeAdapter<Boolean> {

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        /**
         * A number counts as true when it is nonzero, so 1 gives true and 0 gives false; a
         * non-integer such as 1.5 makes nextInt throw. A string goes through Boolean.parseBoolean,
         * so "TRUE" gives true but "yes" or "1" give false.
         */
        @Override
        public Boolean read(JsonReader in) throws IOException {
            final JsonToken peek = in.peek();
            switch (peek) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    return in.nextInt() != 0;
                case STRING:
                    return Boolean.parseBoolean(in.nextString());
                default:
                    // Arrays and objects reach this branch and fail the whole parse.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    }


    public static JsonElement parseWithData(String json) {
        final JsonElement root = new JsonParser().parse(json);
        if (root.isJsonObject()) {
            JsonObject rootObject = root.getAsJsonObject();

            // A missing or JSON-null "data" becomes an empty object, so {"errno":0} turns into
            // {"errno":0,"data":{}}. A non-null value, including an array or a primitive, is left
            // as it is. A root that is not an object is returned unchanged.
            if (!rootObject.has("data")) {
                rootObject.add("data", new JsonObject());
            } else {
                JsonElement data = rootObject.get("data");
                if (data.isJsonNull()) {
                    rootObject.remove("data");
                    rootObject.add("data", new JsonObject());
                }
            }

            return rootObject;
        }
        return root;
    }
}
