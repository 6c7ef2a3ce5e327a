/*
 * Converts OrderFeeAmount to and from a flat JSON object of three keys that map to differently
 * named fields. value maps to "payType" as an int, unit to "collectType" and suffix to
 * "collectMethod". Reading starts from defaults of -1 and empty strings, fills each recognised
 * key, reports and skips a bad field value, and skips unknown keys. The extend adapter casts to
 * this class to read collectInfo.
 */
package com.garmetro.didi.global.merchant.business.order.model;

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
public final class OrderSettlePricePayInfoEntity_TypeAdapter extends NullableTypeAdapter<OrderFeeAmount> {
    private static final String TAG = "OrderSettlePricePayInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;

    public OrderSettlePricePayInfoEntity_TypeAdapter() {
        //構造,這里不需要實現
    }

    /**
     * Writes all three keys in the order payType, collectType, collectMethod, with value going out
     * as a JSON number.
     */
    @Override
    public void write(JsonWriter writer, OrderFeeAmount model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("payType");
        writer.value(model.value);
        writer.name("collectType");
        writer.value(model.unit);
        writer.name("collectMethod");
        writer.value(model.suffix);
        writer.endObject();
    }

    @Override
    public OrderFeeAmount readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public OrderFeeAmount read(JsonReader reader, boolean nullable) throws IOException {
        OrderFeeAmount entity = new OrderFeeAmount();
        // value stays -1 when payType is missing, null or not a whole number.
        entity.value = -1;
        entity.unit = "";
        entity.suffix = "";
        if (reader == null) {
            return entity;
        } else {
            try {
                reader.beginObject();

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    byte type = -1;
                    // Hash, then equals, selects the branch. A name that matches no hash, or
                    // matches a hash but not the text, keeps type -1. The last case has no break,
                    // but since it is the final case, control still falls through to the second
                    // switch.
                    switch(name.hashCode()) {
                    case -1631906133:
                        if (name.equals("collectMethod")) {
                            type = 2;
                        }
                        break;
                    case -787406846:
                        if (name.equals("payType")) {
                            type = 0;
                        }
                        break;
                    case 1853276036:
                        if (name.equals("collectType")) {
                            type = 1;
                        }
                    }

                    switch(type) {
                    case 0:
                        try {
                            // Unlike the string fields, there is no null check here. A JSON null,
                            // a non-numeric string or a fraction such as 1.5 makes nextInt throw,
                            // and the catch reports it and skips the value, leaving -1. A quoted
                            // "12" is still parsed to 12.
                            entity.value = reader.nextInt();
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePricePayInfoEntity.payType\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    case 1:
                        try {
                            // null keeps the empty default, and a number is stored as its text.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.unit = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePricePayInfoEntity.collectType\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    case 2:
                        // Same handling as collectType, but the value lands in suffix.
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.suffix = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePricePayInfoEntity.collectMethod\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    default:
                        reader.skipValue();
                        break;
                    }
                }

                reader.endObject();
                return entity;
            } catch (Exception e) {
                if (nullable) {
                    reader.skipValue();
                    return null;
                }

                reader.skipValue();
                return entity;
            }
        }
    }

    @Override
    public OrderFeeAmount read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
