/*
 * Converts OrderFeeSettlePriceEntity to and from JSON with Gson's streaming reader and writer.
 * Four string fields map to keys of the same name. The nested feeValue maps to the key
 * "extendInfo", and both directions hand it to the adapter that TypeAdapterRegistry returns for
 * OrderFeeValue. Reading is lenient: a field that fails is reported through JsonParseErrorReporter
 * and skipped, so one bad value does not lose the rest. read(reader) and readNullable(reader) both
 * go through read(reader, nullable), and they differ only in what they return when the object as a
 * whole fails to parse.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderSettlePriceEntity_TypeAdapter extends NullableTypeAdapter<OrderFeeSettlePriceEntity> {
    private static final String TAG = "OrderSettlePriceEntity_TypeAdapterTAG";
    private StringBuilder sb;

    public OrderSettlePriceEntity_TypeAdapter() {
        //構造,這里不需要實現
    }

    /**
     * Writes the four strings in a fixed order, then writes extendInfo only when feeValue is
     * non-null. A null feeValue therefore leaves the key out instead of writing null. On reading,
     * a missing key and a null both leave feeValue unset, so either form reads back the same.
     */
    @Override
    public void write(JsonWriter writer, OrderFeeSettlePriceEntity model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("title");
        writer.value(model.title);
        writer.name("displayText");
        writer.value(model.displayText);
        writer.name("tips");
        writer.value(model.tips);
        writer.name("style");
        writer.value(model.style);
        if (model.feeValue != null) {
            writer.name("extendInfo");
            // The nested object is written by whichever adapter the registry holds for
            // OrderFeeValue, so that adapter decides its inner keys.
            TypeAdapter feeValueTypeAdapter = TypeAdapterRegistry.getAdapter(OrderFeeValue.class);
            feeValueTypeAdapter.write(writer, model.feeValue);
        }
        writer.endObject();
    }

    /**
     * Nullable entry point: when the object as a whole fails, the caller gets null instead of a
     * half-filled entity.
     */
    @Override
    public OrderFeeSettlePriceEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    /**
     * Starts from an entity whose four strings are empty, so a field that is missing, null or
     * malformed reads back as an empty string rather than null.
     */
    @Override
    public OrderFeeSettlePriceEntity read(JsonReader reader, boolean nullable) throws IOException {
        OrderFeeSettlePriceEntity entity = new OrderFeeSettlePriceEntity();
        entity.title = "";
        entity.displayText = "";
        entity.tips = "";
        entity.style = "";
        // The adapter is fetched once, before the loop, even when reader is null or extendInfo
        // never appears.
        TypeAdapter feeValueTypeAdapter = TypeAdapterRegistry.getAdapter(OrderFeeValue.class);
        // A null reader gives the default entity, even when nullable is true.
        if (reader == null) {
            return entity;
        } else {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // type maps each known key to a branch of the second switch. Any other key
                    // keeps -1 and falls to default, where its value is skipped so the reader
                    // stays aligned on the next name.
                    byte type = -1;
                    switch(name) {
                    case "displayText":
                        type = 1;
                        break;
                    case "tips":
                        type = 2;
                        break;
                    case "title":
                        type = 0;
                        break;
                    case "extendInfo":
                        type = 4;
                        break;
                    case "style":
                        type = 3;
                        break;
                    default:
                        break;
                    }

                    switch(type) {
                    case 0:
                        try {
                            // A JSON null is consumed and keeps the empty default. nextString
                            // accepts a number as its text, while a boolean, object or array makes
                            // it throw and lands in the catch.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.title = reader.nextString();
                            }
                            // continue moves to the next key of the while loop, not just past the
                            // switch.
                            continue;
                        } catch (Exception e) {
                            // The report names the field and carries the exception message, then
                            // skipValue consumes the bad value. Example: "title": [1,2] makes
                            // nextString throw, the array is skipped and title stays empty.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePriceEntity.title\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    case 1:
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.displayText = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePriceEntity.displayText\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    case 2:
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.tips = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePriceEntity.tips\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    case 3:
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.style = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePriceEntity.style\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    case 4:
                        try {
                            // extendInfo accepts only an object or null. An object goes to the
                            // cast adapter's readNullable, so a nested object that fails as a
                            // whole sets feeValue to null. If the registry's adapter is not of
                            // that class, the cast throws and the catch reports and skips the
                            // value.
                            JsonToken token = reader.peek();
                            if (token == JsonToken.NULL) {
                                reader.nextNull();
                            } else if (token == JsonToken.BEGIN_OBJECT) {
                                entity.feeValue = ((OrderSettlePriceExtendEntity_TypeAdapter) feeValueTypeAdapter).readNullable(reader);
                            } else {
                                // Example: "extendInfo": "x" peeks as STRING, is reported as not
                                // an object and skipped, leaving feeValue unset.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePriceEntity.extendInfo\nExpected JSONObject but was " + token);
                                reader.skipValue();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePriceEntity.extendInfo\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    // Unrecognised keys have their whole value skipped, nested or not.
                    default:
                        reader.skipValue();
                        break;
                    }
                }

                // Reached only once hasNext is false, and closes the object opened by beginObject.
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

    /**
     * Plain Gson entry point: when the object as a whole fails, it returns the partly filled
     * entity, not null.
     */
    @Override
    public OrderFeeSettlePriceEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
