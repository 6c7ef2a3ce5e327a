/*
 * Converts between JSON objects and OrderSectionModel, mapping the key displayText to title and
 * the array priceList to rows. Each array element goes to whatever adapter TypeAdapterRegistry
 * returns for OrderTagInfo, so element parsing and its error handling live in that adapter.
 * Reading starts from defaults (empty title, empty list) and overwrites only what parses. Bad
 * fields are reported through JsonParseErrorReporter and skipped so the rest of the object still
 * loads. read and readNullable differ only in what comes back when the object itself cannot be
 * read.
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
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderTipInfoEntity_TypeAdapter extends NullableTypeAdapter<OrderSectionModel> {

    private static final String TAG = "OrderTipInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter writer, OrderSectionModel src) throws IOException {
        if (src == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("displayText").value(src.title);
        if (src.rows != null) {
            writer.name("priceList").beginArray();
            TypeAdapter<OrderTagInfo> pricelistFactory = TypeAdapterRegistry.getAdapter(OrderTagInfo.class);
            for (OrderTagInfo item : src.rows) {
                pricelistFactory.write(writer, item);
            }
            writer.endArray();
        }
        writer.endObject();
    }

    @Override
    public OrderSectionModel readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public OrderSectionModel read(JsonReader reader, boolean isNullable) throws IOException {
        OrderSectionModel target = new OrderSectionModel();
        target.title = "";
        target.rows = new ArrayList<>();
        TypeAdapter<OrderTagInfo> pricelistFactory = TypeAdapterRegistry.getAdapter(OrderTagInfo.class);
        // A null reader is treated as empty input and yields the defaults.
        if (reader == null) {
            return target;
        }
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "displayText":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.title = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderTipInfoEntity.displayText" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "priceList":
                        try {
                            // A null or non-array priceList is reported and consumed, leaving rows
                            // as the empty list rather than null.
                            JsonToken token = reader.peek();
                            if (token == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.order.model.OrderTipInfoEntity.priceList\nExpected JSONArray but was JsonToken.NULL");
                                reader.nextNull();
                            } else if (token != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.order.model.OrderTipInfoEntity.priceList\n" +
                                        "Expected JSONArray but was " + token);
                                reader.skipValue();
                            } else {
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    try {
                                        OrderTagInfo priceListItem = pricelistFactory.read(reader);
                                        target.rows.add(priceListItem);
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                                "com.garmetro.didi.global.merchant.business.order.model.OrderTipInfoEntity.priceList\n" + e.getMessage());
                                        reader.skipValue();
                                    }
                                }
                                reader.endArray();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderTipInfoEntity.priceList\n" + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (Exception e) {
            if (isNullable) {
                reader.skipValue();
                return null;
            }
            reader.skipValue();
        }
        return target;
    }

    @Override
    public OrderSectionModel read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
