/*
 * Reads and writes TicketTotalEntity as a JSON object of text, amount and bankText strings through
 * Gson's streaming API. read sets all three fields to empty strings, then matches each key by hash
 * code and equals, copying a string value or reporting and skipping a bad one. A failure of the
 * whole object gives null from readNullable and the partly filled instance from read.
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

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class TicketTotalEntity_TypeAdapter extends NullableTypeAdapter<TicketTotalEntity> {
    private static final String TAG = "TicketTotalEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @java.lang.Override
    public TicketTotalEntity read(JsonReader reader, boolean checkSkipable) throws IOException {
        // Absent or null keys leave these empty strings in place; a null reader returns them
        // unchanged.
        TicketTotalEntity instance = new TicketTotalEntity();
        instance.text = "";
        instance.amount = "";
        instance.bankText = "";
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    int index = -1;
                    // The hash code narrows the key to one candidate and equals confirms it, since
                    // another string can share the same hash; a key matching none stays at index
                    // -1 and is skipped.
                    int hashCode = name.hashCode();
                    if (hashCode != -1859108471) {
                        if (hashCode != -1413853096) {
                            if (hashCode == 3556653 && name.equals("text")) {
                                index = 0;
                            }
                        } else if (name.equals("amount")) {
                            index = 1;
                        }
                    } else if (name.equals("bankText")) {
                        index = 2;
                    }
                    if (index == 0) {
                        try {
                            // nextNull consumes a JSON null so the reader moves on; the field
                            // stays "".
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                // nextString also turns a number into its text, so "text":5 stores
                                // "5".
                                instance.text = reader.nextString();
                            }
                        } catch (Exception e) {
                            // A wrong token such as an object is reported with the field's path
                            // and skipped, so later keys still load.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketTotalEntity.text\n" + e.getMessage());
                            reader.skipValue();
                        }
                    } else if (index == 1) {
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.amount = reader.nextString();
                            }
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketTotalEntity.amount\n" + e2.getMessage());
                            reader.skipValue();
                        }
                    } else if (index == 2) {
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.bankText = reader.nextString();
                            }
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketTotalEntity.bankText\n" + e2.getMessage());
                            reader.skipValue();
                        }
                    } else {
                        // Unknown keys are skipped together with any nested content.
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } catch (Exception e3) {
                // A nullable read yields null for a malformed object
                if (checkSkipable) {
                    reader.skipValue();
                    return null;
                }
                // A plain read skips the value and returns the instance with whatever was set
                // before the failure.
                reader.skipValue();
            }
        }
        return instance;
    }

    @Override
    public void write(JsonWriter writer, TicketTotalEntity instance) throws IOException {
        // Null becomes a JSON null; otherwise all three keys are written in fixed order, with a
        // null field written as JSON null.
        if (instance == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("text").value(instance.text);
        writer.name("amount").value(instance.amount);
        writer.name("bankText").value(instance.bankText);
        writer.endObject();
    }

    @Override
    public TicketTotalEntity read(JsonReader reader) throws IOException {
        // Plain read: a malformed object still yields an instance.
        return read(reader, false);
    }

    @Override
    public TicketTotalEntity readNullable(JsonReader reader) throws IOException {
        // Nullable read: a malformed object yields null.
        return read(reader, true);
    }
}
