/*
 * Converts CountedItemEntity to and from a JSON object with four keys. "orderPrice" and
 * "adjustPrice" are read as ints, and "orderPriceDisplay" and "adjustPriceDisplay" are read as
 * strings. Reading seeds each field with a default, then overwrites it from any matching key in
 * any order. A value that can't be read is reported through JsonParseErrorReporter with its field
 * path and skipped, so one bad field doesn't stop the others. Unknown keys are skipped without a
 * report.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class DeliveryAdditionalFeeEntity_TypeAdapter extends NullableTypeAdapter<CountedItemEntity> {
    
    private static final String TAG = "DeliveryAdditionalFeeEntity_TypeAdapterTAG";
    
    private StringBuilder sb;

    public DeliveryAdditionalFeeEntity_TypeAdapter() {
        
    }

    @Override
    public void write(JsonWriter out, CountedItemEntity value) throws IOException {
        // A null entity is written as JSON null. read turns that back into an instance with all
        // defaults, and readNullable turns it into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // All four keys are written on every call. Null display strings are passed to JsonWriter
        // rather than omitted.
        out.name("orderPrice")
           .value(value.orderPrice);
        out.name("orderPriceDisplay")
           .value(value.orderPriceDisplay);
        out.name("adjustPrice")
           .value(value.adjustPrice);
        out.name("adjustPriceDisplay")
           .value(value.adjustPriceDisplay);
        out.endObject();
    }

    @Override
    public CountedItemEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public CountedItemEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public CountedItemEntity read(JsonReader in, boolean isNullable) throws IOException {
        // default value.
        final CountedItemEntity instance = new CountedItemEntity();
        // The price fields start at -1 rather than 0, so an absent or unreadable price reads as -1
        // while a 0 sent in JSON stays 0. The display strings start at "".
        instance.orderPrice = -1;
        instance.orderPriceDisplay = "";
        instance.adjustPrice = -1;
        instance.adjustPriceDisplay = "";
        if (in != null) {
            try {
                in.beginObject();
                l0_while: while (in.hasNext()) {
                    String name = "";
                    switch (name = in.nextName()) {
                    case "adjustPrice":
                        try {
                            // There is no null check here. A JSON null or a non-integer such as
                            // 1.5 makes nextInt throw; the catch reports it, skipValue consumes
                            // it, and adjustPrice stays -1. A quoted integer such as "250" is
                            // parsed by nextInt and accepted as 250.
                            instance.adjustPrice = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryAdditionalFeeEntity.adjustPrice" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "adjustPriceDisplay":
                        try {
                            // A null display string is consumed without a report and keeps "".
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                instance.adjustPriceDisplay = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryAdditionalFeeEntity.adjustPriceDisplay" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "orderPrice":
                        try {
                            // Uses the same int handling as adjustPrice: null or 1.5 is reported
                            // and skipped, leaving orderPrice at -1.
                            instance.orderPrice = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryAdditionalFeeEntity.orderPrice" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "orderPriceDisplay":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                instance.orderPriceDisplay = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryAdditionalFeeEntity.orderPriceDisplay" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    default: break;
                    }
                    // Only unknown keys reach this point, since every known case continues past
                    // it. For example, a key "currency" has its value skipped whole, even if that
                    // value is a nested object.
                    in.skipValue();
                }
                in.endObject();
            } catch (Exception e) {
                // With isNullable, an object that fails outside the per-field catches, such as a
                // JSON string in its place, yields null. Otherwise the caller gets the instance
                // with defaults and any fields read so far.
                if (isNullable) {
                    in.skipValue();
                    return null;
                }
                in.skipValue();
            }
        }
        return instance;
    }
}
