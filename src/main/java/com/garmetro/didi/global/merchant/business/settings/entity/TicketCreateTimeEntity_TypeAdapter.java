/*
 * Gson adapter for TicketTipEntity that stores label under the key text and value under the key
 * createTime. Both are written and read as strings. Reading starts both fields at "" and fills
 * only the keys present, skipping any other key. A wrong-typed value is reported and skipped so
 * the other key still parses. A null reader returns the defaults. An unreadable object returns
 * null through readNullable and the partly filled entity through read.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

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
public final class TicketCreateTimeEntity_TypeAdapter extends NullableTypeAdapter<TicketTipEntity> {
    private static final String TAG = "TicketCreateTimeEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, TicketTipEntity ticketTipEntity) throws IOException {
        if (ticketTipEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("text").value(ticketTipEntity.label);
        // createTime is written as a JSON string, even when the stored text is all digits.
        jsonWriter.name("createTime").value(ticketTipEntity.value);
        jsonWriter.endObject();
    }

    @Override
    public TicketTipEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public TicketTipEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public TicketTipEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        TicketTipEntity ticketTipEntity = new TicketTipEntity();
        // Empty strings stand for absent or null keys, so callers can test with isEmpty instead of
        // checking for null.
        ticketTipEntity.label = "";
        ticketTipEntity.value = "";
        if (jsonReader == null) {
            return ticketTipEntity;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Starts at a value matched by neither branch, so unlisted keys reach skipValue.
                char c = 65535;
                int hashCode = nextName.hashCode();
                // Each hash test is confirmed by equals before c is set, so only the exact key
                // names select a field.
                if (hashCode != 3556653) {
                    if (hashCode == 1369213417 && nextName.equals("createTime")) {
                        c = 1;
                    }
                } else if (nextName.equals("text")) {
                    c = 0;
                }
                if (c == 0) {
                    try {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            // A JSON null text is consumed and leaves label "".
                            ticketTipEntity.label = jsonReader.nextString();
                        }
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCreateTimeEntity.text\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (c != 1) {
                    jsonReader.skipValue();
                } else {
                    try {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            // nextString also accepts a number token and returns its text, so
                            // {"createTime":12345} gives "12345". A boolean makes it throw, which
                            // is reported, and value stays "".
                            ticketTipEntity.value = jsonReader.nextString();
                        }
                    } catch (Exception e2) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCreateTimeEntity.createTime\n" + e2.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
        } catch (Exception unused) {
            // Skipping the remaining broken value keeps the shared reader positioned for whatever
            // follows. Only nullable reads turn the failure into null.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return ticketTipEntity;
    }
}
