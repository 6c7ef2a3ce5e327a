/*
 * Converts DeliveryRangeEntity to and from a JSON object of eight keys: six are read with nextInt,
 * and areaId and areaDisplayName are read as strings. Reading seeds every field with a default and
 * then assigns from matching keys in any order. Each key has its own try, so a bad value is
 * reported through JsonParseErrorReporter, skipped, and leaves only that field at its default.
 * Keys the switch doesn't name are skipped, and the nullable flag only matters when the object
 * itself can't be read.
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
public final class DeliveryRangeEntity_TypeAdapter extends NullableTypeAdapter<DeliveryRangeEntity> {
    
    private static final String TAG = "DeliveryRangeEntity_TypeAdapterTAG";
    
    private StringBuilder sb;

    public DeliveryRangeEntity_TypeAdapter() {
        
    }

    @Override
    public void write(JsonWriter out, DeliveryRangeEntity value) throws IOException {
        // A null entity is written as JSON null. read turns that back into an all-default
        // instance, and readNullable turns it into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // All eight keys are written on every call in a fixed order, but the reader doesn't depend
        // on that order.
        out.name("areaIndex")
           .value(value.areaIndex);
        out.name("areaId")
           .value(value.areaId);
        out.name("avgDeliveryEta")
           .value(value.avgDeliveryEta);
        out.name("price")
           .value(value.price);
        out.name("minRadius")
           .value(value.minRadius);
        out.name("radius")
           .value(value.radius);
        out.name("areaChannel")
           .value(value.areaChannel);
        out.name("areaDisplayName")
           .value(value.areaDisplayName);
        out.endObject();
    }

    @Override
    public DeliveryRangeEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public DeliveryRangeEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public DeliveryRangeEntity read(JsonReader in, boolean isNullable) throws IOException {
        // default value.
        final DeliveryRangeEntity instance = new DeliveryRangeEntity();
        // areaIndex and areaChannel start at -1, while avgDeliveryEta, price, minRadius and radius
        // start at 0. For those last four, an absent key can't be told apart from a JSON 0. The
        // two strings start at "".
        instance.areaIndex = -1;
        instance.areaId = "";
        instance.avgDeliveryEta = 0;
        instance.price = 0;
        instance.minRadius = 0;
        instance.radius = 0;
        instance.areaChannel = -1;
        instance.areaDisplayName = "";
        if (in != null) {
            try {
                in.beginObject();
                l0_while: while (in.hasNext()) {
                    String name = "";
                    switch (name = in.nextName()) {
                    case "areaIndex":
                        try {
                            // There is no null check before nextInt. For {"areaIndex": null} it
                            // throws, the catch reports it, skipValue consumes the null, and
                            // areaIndex stays -1.
                            instance.areaIndex = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity.areaIndex" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "areaId":
                        try {
                            // A JSON null is consumed without a report and keeps "". A number is
                            // accepted as text, so 1024 gives "1024".
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                instance.areaId = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity.areaId" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "avgDeliveryEta":
                        try {
                            // A value with a fraction, such as 12.5, or one beyond int range makes
                            // nextInt throw. It is reported and skipped, and avgDeliveryEta stays
                            // 0.
                            instance.avgDeliveryEta = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity.avgDeliveryEta" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "price":
                        try {
                            instance.price = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity.price" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "minRadius":
                        try {
                            // minRadius and radius are read independently with nothing relating
                            // them, so both are kept exactly as sent.
                            instance.minRadius = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity.minRadius" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "radius":
                        try {
                            instance.radius = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity.radius" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "areaChannel":
                        try {
                            // Uses the same int handling as areaIndex, so a failed read leaves
                            // areaChannel at -1 rather than 0.
                            instance.areaChannel = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity.areaChannel" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "areaDisplayName":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                instance.areaDisplayName = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity.areaDisplayName" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    default: break;
                    }
                    // Only keys without a case reach this skip. A known key continues past it,
                    // because skipping here would consume the following name instead of a value.
                    in.skipValue();
                }
                in.endObject();
            } catch (Exception e) {
                // This catch is reached when, for example, the value is an array instead of an
                // object. With isNullable that array is skipped and null is returned. Otherwise it
                // is skipped and the defaulted instance is returned.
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
