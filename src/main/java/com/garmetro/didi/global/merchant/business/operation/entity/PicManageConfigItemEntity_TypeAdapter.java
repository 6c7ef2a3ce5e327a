/*
 * Converts KeyValueEntity to and from a flat JSON object, mapping key to "title" and value to
 * "url". Reading starts from "" for both fields and parses each key in its own try block.
 * Malformed fields are reported through JsonParseErrorReporter and skipped, so one bad field never
 * discards the other, and only a broken enclosing object triggers the nullable split in
 * read(reader, isNullable).
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(mode = 0, nullable = false)
public final class PicManageConfigItemEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<KeyValueEntity> {
    private static final String TAG = "PicManageConfigItemEntity_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter jsonWriter, KeyValueEntity instance) throws IOException {
        if (instance == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("title").value(instance.key);
        jsonWriter.name("url").value(instance.value);
        jsonWriter.endObject();
    }

    @Override
    public KeyValueEntity readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public KeyValueEntity read(JsonReader reader, boolean isNullable) throws IOException {
        KeyValueEntity instance = new KeyValueEntity();
        instance.key = "";
        instance.value = "";

        if (reader != null) {
            // a failure outside a single field skips the whole object
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "title":
                            try {
                                // A JSON null leaves key at "" or its earlier value. A number such
                                // as 12 is read as the text "12"; an object, array or boolean
                                // throws, is reported and skipped.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    instance.key = reader.nextString();
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageConfigItemEntity.title\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "url":
                            try {
                                // Same handling for url into value.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    instance.value = reader.nextString();
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageConfigItemEntity.url\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
            } catch (Exception exception) {
                // For a broken object, for example a bare string where an object was expected, the
                // reader is moved past it. Nullable reads then return null, and plain reads return
                // the instance with "" defaults plus any fields read before the failure.
                if(isNullable) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        }
        return instance;
    }

    @Override
    public KeyValueEntity read(JsonReader reader) throws IOException {
        return this.read(reader,false);
    }
}
