/*
 * Converts OrderStatusEntity to and from JSON under the keys type, text and keyText, which match
 * the field names. Reading starts from defaults (type -1, text and keyText empty) and overwrites
 * each field that parses. A JSON null string is consumed quietly and keeps the empty default,
 * while a bad value is reported to JsonParseErrorReporter and skipped. readNullable and read
 * differ only in whether a failure outside the fields yields null or the partly read entity.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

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
public final class OrderStatusEntity2_TypeAdapter extends NullableTypeAdapter<OrderStatusEntity> {
    private final static String TAG = "OrderStatusEntity2_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * All three keys are always written. A null text or keyText is written as JSON null, which
     * reading turns back into an empty string.
     */
    @Override
    public void write(JsonWriter writer, OrderStatusEntity entity) throws IOException {
        if (entity == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("type");
            writer.value((long)entity.type);
            writer.name("text");
            writer.value(entity.text);
            writer.name("keyText");
            writer.value(entity.keyText);
            writer.endObject();
        }
    }

    @Override
    public OrderStatusEntity readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public OrderStatusEntity read(JsonReader reader, boolean nullable) throws IOException {
        OrderStatusEntity entity = new OrderStatusEntity();
        // -1 stands for a type that was missing or unreadable, so it stays distinct from an
        // explicit 0.
        entity.type = -1;
        // The strings default to empty rather than null, so a missing key leaves "" and not null.
        entity.text = "";
        entity.keyText = "";
        // A null reader returns the defaults untouched.
        if (reader != null) {
            try {
                reader.beginObject();

                while(reader.hasNext()) {
                    String name = reader.nextName();
                    byte index = -1;
                    // The name is dispatched by hashCode and then confirmed with equals; names
                    // other than the three keys keep index -1 and are skipped.
                    switch(name.hashCode()) {
                        case 3556653:
                            if (name.equals("text")) {
                                index = 1;
                            }
                            break;
                        case 3575610:
                            if (name.equals("type")) {
                                index = 0;
                            }
                            break;
                        case -815460308:
                            if (name.equals("keyText")) {
                                index = 2;
                            }
                    }

                    switch(index) {
                        case 0:
                            try {
                                // "type":"2" is read as 2 by Gson's nextInt. "type":true throws,
                                // is reported and skipped, and leaves -1.
                                entity.type = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2.type\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                // A JSON null is consumed without a report, so text stays empty.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    // A number value is also accepted and kept as its text,
                                    // because nextString reads numbers too.
                                    entity.text = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2.text\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        default:
                            // default comes before case 2, but a switch matches by label, not by
                            // position. This break keeps unknown keys from falling into case 2.
                            reader.skipValue();
                            break;
                        case 2:
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.keyText = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2.keyText\n" + e.getMessage());
                                reader.skipValue();
                            }
                    }
                }

                reader.endObject();
            } catch (Exception e) {
                // With nullable true a failed object yields null; otherwise the code falls through
                // and returns the partly filled entity.
                if (nullable) {
                    reader.skipValue();
                    return null;
                }

                reader.skipValue();
            }
        }

        return entity;
    }

    @Override
    public OrderStatusEntity read(JsonReader reader) throws IOException {
        // This entry never returns null; a failed read gives the defaults or a partial entity.
        return this.read(reader, false);
    }
}
