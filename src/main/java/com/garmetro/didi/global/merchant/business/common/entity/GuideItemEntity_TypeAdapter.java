/*
 * Converts GuideItemEntity to and from JSON with Gson's streaming API, writing both fields and
 * reading them back tolerantly. Reading starts from empty-string defaults and keeps only the desc
 * and url keys. A bad field value is reported to JsonParseErrorReporter and skipped instead of
 * failing the whole object.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep()
@TypeAdapterConfig(mode = 0, nullable = false)
public final class GuideItemEntity_TypeAdapter extends NullableTypeAdapter<GuideItemEntity> {

    private static final String TAG = "GuideItemEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, GuideItemEntity obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("desc");
        jsonWriter.value(obj.desc);
        jsonWriter.name("url");
        jsonWriter.value(obj.url);
        jsonWriter.endObject();
    }

    @Override
    public GuideItemEntity readNullable(JsonReader jsonReader) throws IOException {
        // Used where a broken item should become null instead of a partly filled object.
        return read(jsonReader, true);
    }

    @Override
    public GuideItemEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public GuideItemEntity read(JsonReader jsonReader, boolean isNullable) throws IOException {
        // Both fields start as empty strings, so a missing key or an explicit JSON null leaves ""
        // rather than null.
        GuideItemEntity obj = new GuideItemEntity();
        obj.desc = "";
        obj.url = "";
        // A null reader returns the all-default item without reading anything.
        if (jsonReader == null) {
            return obj;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // (char) -1 matches neither case value, so keys other than desc and url are
                // skipped.
                char c = (char) -1;
                int hashCode = nextName.hashCode();
                // The hash test narrows the key and equals confirms the exact name before a field
                // is chosen.
                if (hashCode != 116079) {
                    if (hashCode == 3079825 && nextName.equals("desc")) {
                        c = 0;
                    }
                } else if (nextName.equals("url")) {
                    c = 1;
                }
                if (!(c == 0 || c == 1)) {
                    jsonReader.skipValue();
                } else if (c == 1) {
                    try {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            // nextString takes a string or a number, so "url": 8 stores "8"; other
                            // token types throw, are reported with the field name and skipped.
                            obj.url = jsonReader.nextString();
                        }
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.GuideItemEntity.url\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else {
                    try {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            obj.desc = jsonReader.nextString();
                        }
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.GuideItemEntity.desc\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
        } catch (Exception e2) {
            // If the object itself is malformed, the nullable read returns null; the non-nullable
            // read returns the item with any fields set before the failure.
            if (isNullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return obj;
    }
}
