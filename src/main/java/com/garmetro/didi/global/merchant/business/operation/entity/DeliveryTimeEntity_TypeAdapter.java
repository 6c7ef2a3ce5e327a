/*
 * Converts a DeliveryTimeEntity to and from a flat JSON object with the string fields "start" and
 * "end". write always emits both keys. read and readNullable both call read(reader, skipValue),
 * which starts both fields as empty strings and overwrites them from matching keys. A failure on
 * one field is reported, and unknown keys are skipped.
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
public final class DeliveryTimeEntity_TypeAdapter extends NullableTypeAdapter<DeliveryTimeEntity> {
    private static final String TAG = "DeliveryTimeEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, DeliveryTimeEntity value) throws IOException {
        // A null entity is written as JSON null.
        if(value == null){
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Both keys are written even when a field is null: Gson's JsonWriter.value(String) turns
        // null into JSON null, which read maps back to an empty string.
        jsonWriter.name("start").value(value.start);
        jsonWriter.name("end").value(value.end);
        jsonWriter.endObject();
    }

    @Override
    public DeliveryTimeEntity readNullable(JsonReader jsonReader) throws IOException {
        // Passing true makes a failed parse return null, whereas read keeps the defaults.
        return read(jsonReader, true);
    }

    @Override
    public DeliveryTimeEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public DeliveryTimeEntity read(JsonReader jsonReader, boolean skipValue) throws IOException{
        // Empty strings are the defaults, so an absent or null key leaves "" rather than null.
        DeliveryTimeEntity value = new DeliveryTimeEntity();
        //init
        value.start = "";
        value.end = "";
        try {
            // A null reader returns those defaults.
            if(jsonReader == null) {
                return value;
            }
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                switch (key) {
                    case "start":
                        try {
                            // A JSON null is consumed and ignored. nextString also accepts a
                            // number and returns its text, so {"start": 930} gives "930". A
                            // boolean or object throws, is reported and skipped, and start stays
                            // "".
                            if(jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            }else {
                                value.start = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity.start\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "end":
                        try {
                            if(jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            }else {
                                value.end = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity.end\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // Any other key is skipped.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return value;
        } catch (Exception e) {
            // This is reached when the value isn't an object, for example a bare number. The value
            // is skipped; readNullable then returns null and read returns the defaults.
            if (skipValue) {
                jsonReader.skipValue();
                return null;
            } else {
                jsonReader.skipValue();
            }
        }
        return value;
    }


}
