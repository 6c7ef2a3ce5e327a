/*
 * Converts PushTicketEntity to and from a JSON object with appid and ticket keys through Gson's
 * streaming reader and writer. write emits a JSON null for a null entity, otherwise both fields in
 * that order. readNullable and read both call read(reader, nullable), with true and false
 * respectively. Parsing starts from appid -1 and ticket "", fills whichever keys appear, skips
 * others, and reports a bad field value without stopping.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(mode = 0, nullable = false)
public final class PushTicketEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<PushTicketEntity> {
    private static final String TAG = "PushTicketEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, PushTicketEntity pushTicketEntity) throws IOException {
        if (pushTicketEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("appid").value(pushTicketEntity.appid);
        jsonWriter.name("ticket").value(pushTicketEntity.ticket);
        jsonWriter.endObject();
    }

    @Override
    public PushTicketEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public PushTicketEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PushTicketEntity pushTicketEntity = new PushTicketEntity();
        // Missing or unreadable keys leave these defaults, e.g. {"ticket":"x"} yields appid -1 and
        // ticket "x"; a null reader returns both defaults.
        pushTicketEntity.appid = -1;
        pushTicketEntity.ticket = "";
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int fieldIndex = -1;
                    // The hash is computed once and reused for both name checks; equals confirms
                    // the match.
                    int hashCode = nextName.hashCode();
                    if (hashCode == 93029116 && nextName.equals("appid")) {
                        fieldIndex = 0;
                    } else if (hashCode == -873960692 && nextName.equals("ticket")) {
                        fieldIndex = 1;
                    }
                    if (fieldIndex == 0) {
                        try {
                            // appid has no null check, so a JSON null makes nextInt throw and
                            // appid stays -1; a quoted number such as "42" is accepted by nextInt.
                            pushTicketEntity.appid = jsonReader.nextInt();
                        } catch (Exception e) {
                            com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushTicketEntity.appid\n" + e.getMessage());
                            // The bad value is reported with the field path and skipped so later
                            // keys are still read.
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex != 1) {
                        // Any key other than appid or ticket is skipped whole.
                        jsonReader.skipValue();
                    } else {
                        try {
                            // A JSON null ticket is consumed and leaves the empty-string default.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                pushTicketEntity.ticket = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushTicketEntity.ticket\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e) {
                // Nullable reads drop a broken object and return null; others fall through and
                // return what was filled so far.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return pushTicketEntity;
    }

    @Override
    public PushTicketEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
