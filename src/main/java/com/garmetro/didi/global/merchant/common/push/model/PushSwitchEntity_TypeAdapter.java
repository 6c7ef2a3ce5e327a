/*
 * Converts PushSwitchEntity to and from a JSON object with a single result key through Gson's
 * streaming reader and writer. write emits a JSON null for a null entity, otherwise an object
 * holding the boolean. readNullable and read both call read(reader, nullable), with true and false
 * respectively. Parsing starts from result false, tolerates several token types for the flag,
 * skips any other key, and reports a bad value without stopping.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(mode = 0, nullable = false)
public final class PushSwitchEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<PushSwitchEntity> {
    private static final String TAG = "PushSwitchEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, PushSwitchEntity pushSwitchEntity) throws IOException {
        if (pushSwitchEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("result").value(pushSwitchEntity.result);
        jsonWriter.endObject();
    }

    @Override
    public PushSwitchEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public PushSwitchEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PushSwitchEntity pushSwitchEntity = new PushSwitchEntity();
        // Default kept when the key is missing, null or unreadable, and also returned for a null
        // reader.
        pushSwitchEntity.result = false;
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                // A repeated result key overwrites the earlier value, since each occurrence is
                // parsed in turn.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int fieldIndex = -1;
                    // The hash comparison is only a quick filter; equals confirms the exact name.
                    if (nextName.hashCode() == -934426595 && nextName.equals("result")) {
                        fieldIndex = 0;
                    }
                    if (fieldIndex != 0) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            // accepts the flag as a boolean, a string or a number
                            JsonToken peek = jsonReader.peek();
                            if (peek == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else if (peek == JsonToken.STRING) {
                                // A string is true only when it equals "true" ignoring case, so
                                // "TRUE" gives true while "1" or "yes" give false.
                                pushSwitchEntity.result = Boolean.parseBoolean(jsonReader.nextString());
                            } else if (peek == JsonToken.NUMBER) {
                                // Any nonzero integer counts as true, e.g. 2 gives true and 0
                                // gives false; a value such as 1.5 makes nextInt throw and goes to
                                // the catch below.
                                pushSwitchEntity.result = jsonReader.nextInt() != 0;
                            } else {
                                // Remaining tokens go to nextBoolean, which throws for an object
                                // or array.
                                pushSwitchEntity.result = jsonReader.nextBoolean();
                            }
                        } catch (Exception e) {
                            // result keeps its prior value, normally false, and the bad value is
                            // skipped so parsing continues with the next key.
                            com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushSwitchEntity.result\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e) {
                // Nullable reads drop a broken object and return null; others fall through and
                // return the partly filled entity.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return pushSwitchEntity;
    }

    @Override
    public PushSwitchEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
