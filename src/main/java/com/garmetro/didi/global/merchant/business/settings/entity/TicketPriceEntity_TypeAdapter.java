/*
 * Reads and writes TicketPriceEntity as a JSON object through Gson's streaming JsonReader and
 * JsonWriter. read first gives every field a default, then walks the keys, maps each known name to
 * an index and copies its value; unknown keys are skipped. A bad value for one field is reported
 * through JsonParseErrorReporter and skipped, so the other fields still load. The two read entry
 * points differ only in what a failure of the whole object returns.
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
public final class TicketPriceEntity_TypeAdapter extends NullableTypeAdapter<TicketPriceEntity> {
    private static final String TAG = "TicketPriceEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @java.lang.Override
    public TicketPriceEntity read(JsonReader reader, boolean checkSkipable) throws IOException {
        TicketPriceEntity instance = new TicketPriceEntity();
        // Absent or null keys keep these defaults: strings start empty and count starts at -1, so
        // a count never sent or unreadable stays apart from a real 0.
        instance.amount = "";
        instance.count = -1;
        instance.display = "";
        instance.name = "";
        instance.currency = "";
        instance.unit = "";
        // With a null reader nothing is read and the all-default instance is returned.
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    int index;
                    // Indexes follow field order (amount 0 through unit 5), not the order of the
                    // cases; any other key gets -1.
                    switch (name) {
                        case "amount":
                            index = 0;
                            break;
                        case "name":
                            index = 3;
                            break;
                        case "unit":
                            index = 5;
                            break;
                        case "count":
                            index = 1;
                            break;
                        case "currency":
                            index = 4;
                            break;
                        case "display":
                            index = 2;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    if (index == 0) {
                        try {
                            // nextNull must consume a JSON null to move the reader on; the field
                            // keeps "", so {"amount":null} gives amount "".
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                // nextString also accepts a number and returns its text, so
                                // "amount":12.5 is stored as "12.5".
                                instance.amount = reader.nextString();
                            }
                        } catch (Exception e) {
                            // A wrong token such as an object or array is reported with the
                            // field's full path, and skipValue steps over it so the next key can
                            // be read.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketPriceEntity.amount\n" + e.getMessage());
                            reader.skipValue();
                        }
                    } else if (index == 1) {
                        try {
                            // No null check: nextInt parses numbers and numeric strings, so
                            // "count":"3" gives 3, while null or 2.5 throw, get reported and leave
                            // count at -1.
                            instance.count = reader.nextInt();
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketPriceEntity.count\n" + e2.getMessage());
                            reader.skipValue();
                        }
                    } else if (index == 2) {
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.display = reader.nextString();
                            }
                        } catch (Exception e3) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketPriceEntity.display\n" + e3.getMessage());
                            reader.skipValue();
                        }
                    } else if (index == 3) {
                        // name, currency and unit repeat the null and error handling used for
                        // amount.
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.name = reader.nextString();
                            }
                        } catch (Exception e3) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketPriceEntity.name\n" + e3.getMessage());
                            reader.skipValue();
                        }
                    } else if (index == 4) {
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.currency = reader.nextString();
                            }
                        } catch (Exception e3) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketPriceEntity.currency\n" + e3.getMessage());
                            reader.skipValue();
                        }
                    } else if (index == 5) {
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.unit = reader.nextString();
                            }
                        } catch (Exception e3) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketPriceEntity.unit\n" + e3.getMessage());
                            reader.skipValue();
                        }
                    } else {
                        // Unknown keys are skipped with their whole value, nested objects and
                        // arrays included.
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } catch (Exception e4) {
                // A nullable read yields null for a malformed object
                if (checkSkipable) {
                    reader.skipValue();
                    return null;
                }
                // A plain read also skips but returns the instance with whatever was set before
                // the failure; a top-level array, for example, yields the all-default instance.
                reader.skipValue();
            }
        }
        return instance;
    }

    @Override
    public void write(JsonWriter writer, TicketPriceEntity instance) throws IOException {
        // A null instance becomes a JSON null rather than an empty object.
        if (instance == null) {
            writer.nullValue();
            return;
        }
        // All six keys are written every time in this order; a null string is written as JSON
        // null, and count is written even when it is -1.
        writer.beginObject();
        writer.name("amount").value(instance.amount);
        writer.name("count").value(instance.count);
        writer.name("display").value(instance.display);
        writer.name("name").value(instance.name);
        writer.name("currency").value(instance.currency);
        writer.name("unit").value(instance.unit);
        writer.endObject();
    }

    @Override
    public TicketPriceEntity read(JsonReader reader) throws IOException {
        // Plain read: a malformed object still yields an instance.
        return read(reader, false);
    }

    @Override
    public TicketPriceEntity readNullable(JsonReader reader) throws IOException {
        // Nullable read: a malformed object yields null.
        return read(reader, true);
    }
}
