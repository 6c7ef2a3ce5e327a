/*
 * Converts StoreCategoryEntity to and from JSON objects with the string keys id and name. Writing
 * emits only these two keys, so level and description never appear in the JSON. Reading starts
 * both strings at "" and keeps that value when a key is missing or null. Any value that nextString
 * rejects is reported and skipped. As a result, id and name are non-null unless the whole object
 * is unreadable and readNullable returns null.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class StoreCategoryEntity_TypeAdapter extends NullableTypeAdapter<StoreCategoryEntity> {
    private static final String TAG = "StoreCategoryEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, StoreCategoryEntity obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null id or name is written as JSON null by the writer.
        jsonWriter.name("id").value(obj.id);
        jsonWriter.name("name").value(obj.name);
        jsonWriter.endObject();
    }

    @Override
    public StoreCategoryEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public StoreCategoryEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public StoreCategoryEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        StoreCategoryEntity obj = new StoreCategoryEntity();
        // Empty strings are the defaults for absent keys; a null reader returns an entity with
        // both strings empty, level 0 and a null description.
        obj.id = "";
        obj.name = "";
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int index = -1;
                    // The name's hash selects a case and equals confirms it; keys other than id
                    // and name keep index -1 and fall to default.
                    switch (nextName.hashCode()) {
                        case 3355:
                            if (nextName.equals("id")) {
                                index = 0;
                                break;
                            }
                            break;
                        case 3373707:
                            if (nextName.equals("name")) {
                                index = 1;
                                break;
                            }
                            break;
                    }
                    switch (index) {
                        case 0:
                            try {
                                // A JSON null is consumed but not stored, so id keeps its earlier
                                // value, which is "" unless an earlier id key set it.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    // nextString also accepts a number, so {"id": 42} gives id
                                    // "42".
                                    obj.id = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                // An object, array or boolean makes nextString throw; the error is
                                // reported and the value skipped so the rest of the object still
                                // parses.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity.id\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 1:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    obj.name = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e2) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity.name\n" + e2.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        default:
                            // Unknown keys, including level and description, are skipped.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
            } catch (Exception e3) {
                // When the object itself is unreadable, readNullable yields null, while read
                // yields the entity with the fields filled so far.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return obj;
    }
}
