/*
 * Gson adapter mapping TicketTextEntity fields to JSON keys: title to text, content to address,
 * hint to fullAddress, label to houseNumber, and value to display. Reading first sets all five
 * fields to "". A string switch then turns each key into an index from 0 to 4, the if-chain below
 * picks the field for that index, and any other key is skipped. Each field read accepts JSON null
 * and keeps "". A failed field read is reported under the key's name and skipped, so the remaining
 * keys still parse.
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
public final class TicketAddressEntity_TypeAdapter extends NullableTypeAdapter<TicketTextEntity> {
    private static final String TAG = "TicketAddressEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, TicketTextEntity ticketTextEntity) throws IOException {
        if (ticketTextEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // All five keys are written in a fixed order whatever their content.
        jsonWriter.name("text").value(ticketTextEntity.title);
        jsonWriter.name("address").value(ticketTextEntity.content);
        jsonWriter.name("fullAddress").value(ticketTextEntity.hint);
        jsonWriter.name("houseNumber").value(ticketTextEntity.label);
        jsonWriter.name("display").value(ticketTextEntity.value);
        jsonWriter.endObject();
    }

    @Override
    public TicketTextEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public TicketTextEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public TicketTextEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        TicketTextEntity ticketTextEntity = new TicketTextEntity();
        // Fields change only through nextString results, so an entity returned by read never
        // carries a null field.
        ticketTextEntity.title = "";
        ticketTextEntity.content = "";
        ticketTextEntity.hint = "";
        ticketTextEntity.label = "";
        ticketTextEntity.value = "";
        if (jsonReader == null) {
            return ticketTextEntity;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Stays at this value for any key the switch does not list, which sends that key
                // to skipValue.
                char c = 65535;
                // The index assigned here must match the branch below that handles it. Changing
                // one side without the other stores the value in the wrong field.
                switch (nextName) {
                    case "address":
                        c = 1;
                        break;
                    case "text":
                        c = 0;
                        break;
                    case "houseNumber":
                        c = 3;
                        break;
                    case "display":
                        c = 4;
                        break;
                    case "fullAddress":
                        c = 2;
                        break;
                    default:
                        break;
                }
                // For example, {"text":"Shop","display":null,"zip":"1"} gives title "Shop" and
                // value "", and zip is skipped.
                if (c == 0) {
                    try {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            ticketTextEntity.title = jsonReader.nextString();
                        }
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketAddressEntity.text\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (c != 1) {
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                jsonReader.skipValue();
                            } else {
                                try {
                                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.nextNull();
                                    } else {
                                        ticketTextEntity.value = jsonReader.nextString();
                                    }
                                } catch (Exception e2) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketAddressEntity.display\n" + e2.getMessage());
                                    jsonReader.skipValue();
                                }
                            }
                        } else {
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    ticketTextEntity.label = jsonReader.nextString();
                                }
                            } catch (Exception e3) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketAddressEntity.houseNumber\n" + e3.getMessage());
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                ticketTextEntity.hint = jsonReader.nextString();
                            }
                        } catch (Exception e4) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketAddressEntity.fullAddress\n" + e4.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                } else {
                    // Index 1 lands here. An address given as an object such as {"a":1} makes
                    // nextString throw, the error is reported, skipValue consumes the whole
                    // object, and content stays "".
                    try {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            ticketTextEntity.content = jsonReader.nextString();
                        }
                    } catch (Exception e5) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketAddressEntity.address\n" + e5.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
        } catch (Exception unused) {
            // When the enclosing object cannot be read, readNullable callers get null, while read
            // callers get the entity with whichever fields were filled before the failure.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return ticketTextEntity;
    }
}
