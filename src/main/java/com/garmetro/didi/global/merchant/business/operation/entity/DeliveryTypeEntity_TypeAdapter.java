/*
 * Maps a StringPairEntity to a JSON object whose key "1" holds first and whose key "2" holds
 * second, and back again. read and readNullable both call read(reader, skipValue). It fills in
 * defaults, reads the matching keys, reports problems with a key to JsonParseErrorReporter and
 * skips any value it can't use.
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
public final class DeliveryTypeEntity_TypeAdapter extends NullableTypeAdapter<StringPairEntity> {
    private static final String TAG = "DeliveryTypeEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, StringPairEntity value) throws IOException {
        // null becomes JSON null; otherwise both keys are always written, with a null string
        // written as JSON null.
        if(value == null){
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The key names are the literal strings "1" and "2", and read matches them exactly, so
        // {"1":"a","2":"b"} gives first "a" and second "b".
        jsonWriter.name("1").value(value.first);
        jsonWriter.name("2").value(value.second);
        jsonWriter.endObject();
    }

    @Override
    public StringPairEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public StringPairEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public StringPairEntity read(JsonReader jsonReader, boolean skipValue) throws IOException{
        // Both strings start as "", so a missing or null key leaves an empty string.
        StringPairEntity value = new StringPairEntity();
        //init
        value.first = "";
        value.second = "";
        try {
            // A null reader returns the defaults.
            if(jsonReader == null) {
                return value;
            }
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                switch (key) {
                    case "1":
                        try {
                            // A null is consumed and ignored, and a number is read as its text.
                            // Other types throw and fall to the catch, which reports the error and
                            // skips the value.
                            if(jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            }else {
                                value.first = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryTypeEntity.1\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "2":
                        try {
                            if(jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            }else {
                                value.second = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryTypeEntity.2\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // Keys other than "1" and "2" are skipped.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return value;
        } catch (Exception e) {
            // Only a failure outside the per-key guards lands here. The value is skipped;
            // readNullable returns null, while read returns the entity as filled so far.
            if (skipValue) {
                jsonReader.skipValue();
                return null;
            } else {
                jsonReader.skipValue();
            }
        }
        // Only the read path gets here; it returns the partly filled pair.
        return value;
    }


}
