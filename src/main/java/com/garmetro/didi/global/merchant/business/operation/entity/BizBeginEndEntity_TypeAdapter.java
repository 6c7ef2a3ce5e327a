/*
 * Converts BizBeginEndEntity to and from JSON objects with "begin" and "end" string keys for the
 * Gson-based adapter framework. Both read entry points funnel into read(reader, nullable), which
 * first fills defaults and then overwrites them field by field. A bad field is reported through
 * JsonParseErrorReporter and skipped, so one malformed value does not lose the other. The nullable
 * flag decides only what a failure of the whole object returns.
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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class BizBeginEndEntity_TypeAdapter extends NullableTypeAdapter<BizBeginEndEntity> {
    private static final String TAG = "BizBeginEndEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public BizBeginEndEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public void write(JsonWriter jsonWriter, BizBeginEndEntity data) throws IOException {
        // A null entity becomes a JSON null instead of an empty object.
        if (data == null) {
            jsonWriter.nullValue();
            return;
        }
        
        jsonWriter.beginObject();
        jsonWriter.name("begin").value(data.begin);
        jsonWriter.name("end").value(data.end);
        jsonWriter.endObject();
    }

    @Override
    public BizBeginEndEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public BizBeginEndEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        BizBeginEndEntity data = new BizBeginEndEntity();
        // Both strings start as "" so a missing or null key leaves an empty string rather than
        // null in the entity.
        data.begin = "";
        data.end = "";
    
        // A null reader yields the default entity without reading anything.
        if (jsonReader == null) {
            return data;
        }
        
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Example: {"begin":"09:00","end":null,"x":1} gives begin "09:00", leaves end as
                // "" and skips "x".
                switch (name) {
                    case "begin":
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                // This break leaves the switch, not just the try, so the
                                // assignment below is skipped and the loop moves to the next key.
                                break;
                            }
                            data.begin = jsonReader.nextString();
                        } catch (Exception e) {
                            // The message names the failing field; skipValue then consumes the
                            // rest of that value so the reader stays in step for the next key.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizBeginEndEntity.begin" + '\n' + e.getMessage());
                            jsonReader.skipValue();
                        }
                        
                        break;
                    
                    case "end":
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                break;
                            }
                            data.end = jsonReader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizBeginEndEntity.end" + '\n' + e.getMessage());
                            jsonReader.skipValue();
                        }
                        
                        break;
                    
                    // Unknown keys are consumed and ignored so extra server fields do not break
                    // parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (Exception e) {
            // If the object itself fails, nullable mode returns null, while plain mode still
            // returns the entity with whatever fields were set before the failure.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
    
        return data;
    }
}
