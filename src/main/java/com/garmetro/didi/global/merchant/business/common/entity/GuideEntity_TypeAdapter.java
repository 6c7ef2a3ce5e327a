/*
 * Converts GuideEntity to and from JSON through Gson's streaming reader and writer, passing each
 * imageList element to the adapter registered for GuideItemEntity. Both public read methods share
 * one tolerant routine. It starts from defaults, fills the two known fields and skips other keys.
 * Field errors go to JsonParseErrorReporter instead of being thrown.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Keep()
@TypeAdapterConfig(mode = 0, nullable = false)
public final class GuideEntity_TypeAdapter extends NullableTypeAdapter<GuideEntity> {

    private static final String TAG = "GuideEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, GuideEntity obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("module");
        // module is always named, even when null; imageList is left out entirely when null.
        jsonWriter.value(obj.module);
        if (obj.imageList != null) {
            jsonWriter.name("imageList");
            jsonWriter.beginArray();
            TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(GuideItemEntity.class);
            for (GuideItemEntity item : obj.imageList) {
                itemAdapter.write(jsonWriter, item);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    @Override
    public GuideEntity readNullable(JsonReader jsonReader) throws IOException {
        // Nullable read: if the object as a whole fails to parse, null is returned in place of a
        // partly filled entity.
        return read(jsonReader, true);
    }

    @Override
    public GuideEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public GuideEntity read(JsonReader jsonReader, boolean isNullable) throws IOException {
        // These defaults mean a key absent from the JSON leaves module as an empty string and
        // imageList as an empty, mutable list, never null.
        GuideEntity obj = new GuideEntity();
        obj.module = "";
        obj.imageList = new ArrayList<GuideItemEntity>();
        TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(GuideItemEntity.class);
        // A null reader yields the defaults directly; the adapter lookup above still runs first.
        if (jsonReader == null) {
            return obj;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // (char) -1 is 0xFFFF, which matches neither 0 nor 1, so any key other than module
                // or imageList falls through to skipValue.
                char c = (char) -1;
                int hashCode = nextName.hashCode();
                // The hash check narrows the key cheaply and equals confirms it, so a colliding
                // name is still skipped.
                if (hashCode != -1068784020) {
                    if (hashCode == -878401383 && nextName.equals("imageList")) {
                        c = 1;
                    }
                } else if (nextName.equals("module")) {
                    c = 0;
                }
                if (!(c == 0 || c == 1)) {
                    jsonReader.skipValue();
                } else if (c == 1) {
                    try {
                        // An explicit null for imageList is reported and consumed, leaving the
                        // empty default list in place.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.GuideEntity.imageList\nExpected JSONArray but was JsonToken.NULL");
                            jsonReader.nextNull();
                        } else {
                            JsonToken peek = jsonReader.peek();
                            if (peek == JsonToken.BEGIN_ARRAY) {
                                jsonReader.beginArray();
                                while (true) {
                                    if (jsonReader.hasNext()) {
                                        // Each element is read with the item adapter and appended;
                                        // if that read throws, the message is reported and the
                                        // element skipped so later elements still load.
                                        try {
                                            ((List) obj.imageList).add(itemAdapter.read(jsonReader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.GuideEntity.imageList\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                jsonReader.endArray();
                            } else {
                                // Any non-array value, such as a string or object, is reported
                                // with its token type and skipped, keeping the empty list.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.GuideEntity.imageList\nExpected JSONArray but was " + peek);
                                jsonReader.skipValue();
                            }
                        }
                    } catch (Exception e2) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.GuideEntity.imageList\n" + e2.getMessage());
                        jsonReader.skipValue();
                    }
                } else {
                    try {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            // Gson's nextString also accepts a number and returns its text, so
                            // "module": 3 stores "3"; a boolean or object throws and lands in the
                            // catch below.
                            obj.module = jsonReader.nextString();
                        }
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.GuideEntity.module\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
        } catch (Exception e3) {
            // On a whole-object failure the nullable read returns null; otherwise the entity comes
            // back with whatever was filled before the error.
            if (isNullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return obj;
    }
}
