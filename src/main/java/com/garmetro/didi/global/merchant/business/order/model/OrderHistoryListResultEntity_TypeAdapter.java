/*
 * Converts an order-list page result between JSON and its model, which holds a list of order
 * items, a page count and an optional gated-launch version object. Writing emits each non-null
 * field and hands list items and the nested object to adapters fetched from TypeAdapterRegistry.
 * Reading starts from an object filled with defaults and dispatches on each key. It parses each
 * field inside its own try block, so one bad field is reported through JsonParseErrorReporter and
 * skipped while the others still load. readNullable and read both go through the three-argument
 * read and differ only in what a broken object yields.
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
import com.garmetro.didi.global.merchant.business.common.entity.GrayEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.business.common.entity.GuideVersion;

import java.io.IOException;
import java.util.ArrayList;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class OrderHistoryListResultEntity_TypeAdapter extends NullableTypeAdapter<OrderListResult> {
    private static final String TAG = "OrderHistoryListResultEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * Leaves out orderList and gatedLaunch when they are null rather than writing JSON nulls, but
     * always writes totalPage, so an object read with no page count is written back with -1.
     */
    @Override
    public void write(JsonWriter jsonWriter, OrderListResult orderListResult) throws IOException {
        if (orderListResult == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        if (orderListResult.orderList != null) {
            jsonWriter.name("orderList").beginArray();
            TypeAdapter<OrderListItemEntity> typeAdapter = TypeAdapterRegistry.getAdapter(OrderListItemEntity.class);
            for (OrderListItemEntity value : orderListResult.orderList) {
                typeAdapter.write(jsonWriter, value);
            }
            jsonWriter.endArray();
        }
        jsonWriter.name("totalPage").value(orderListResult.totalPage);
        if (orderListResult.gatedLaunch != null) {
            jsonWriter.name("gatedLaunch");
            TypeAdapterRegistry.getAdapter(GuideVersion.class).write(jsonWriter, orderListResult.gatedLaunch);
        }
        jsonWriter.endObject();
    }

    @Override
    public OrderListResult readNullable(JsonReader jsonReader) throws IOException {
        // Passing true makes a malformed object come back as null instead of as a partly filled
        // result.
        return read(jsonReader, true);
    }

    @Override
    public OrderListResult read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    /**
     * A null reader returns the default object even when returnNull is true; only an exception
     * that escapes the field loop can lead to the null return.
     */
    @Override
    public OrderListResult read(JsonReader jsonReader, boolean returnNull) throws IOException {
        OrderListResult orderListResult = new OrderListResult();
        orderListResult.orderList = new ArrayList();
        TypeAdapter<OrderListItemEntity> typeAdapter = TypeAdapterRegistry.getAdapter(OrderListItemEntity.class);
        // -1 marks a page count that was absent or could not be read as an int. orderList starts
        // empty rather than null, so callers can iterate it without a check.
        orderListResult.totalPage = -1;
        TypeAdapter<GuideVersion> typeAdapter2 = TypeAdapterRegistry.getAdapter(GuideVersion.class);
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (true) {
                    if (!jsonReader.hasNext()) {
                        break;
                    }
                    String nextName = jsonReader.nextName();
                    // The hash comparison narrows the key and equals confirms it, so an unlisted
                    // key, or one that only shares a hash, maps to -1 and is skipped.
                    int hashCode = nextName.hashCode();
                    int index;
                    if (hashCode != -740426228) {
                        if (hashCode != -577409037) {
                            if (hashCode == -391817972 && nextName.equals("orderList")) {
                                index = 0;
                            } else {
                                index = -1;
                            }
                        } else if (nextName.equals("totalPage")) {
                            index = 1;
                        } else {
                            index = -1;
                        }
                    } else if (nextName.equals("gatedLaunch")) {
                        index = 2;
                    } else {
                        index = -1;
                    }
                    if (index == 0) {
                        try {
                            JsonToken peek = jsonReader.peek();
                            // A JSON null here is reported as an error yet consumed, leaving the
                            // list empty; a value that is not an array is reported and skipped
                            // whole.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderHistoryListResultEntity.orderList\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderHistoryListResultEntity.orderList\nExpected JSONArray but was " + peek);
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                // Elements are appended to the list created above, so a repeated
                                // orderList key adds to the earlier items rather than replacing
                                // them; for example, keys holding 2 and then 3 items give 5.
                                while (jsonReader.hasNext()) {
                                    // A failing element is reported and skipped on its own, so an
                                    // array of four items with one bad item yields three.
                                    try {
                                        orderListResult.orderList.add(typeAdapter.read(jsonReader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderHistoryListResultEntity.orderList\n" + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderHistoryListResultEntity.orderList\n" + e2.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (index == 1) {
                        try {
                            // Gson's nextInt also accepts a numeric string such as "3". A value
                            // like 2.5 or true throws, is reported and skipped, and totalPage
                            // keeps its previous value, which is -1 if no earlier key set it.
                            orderListResult.totalPage = jsonReader.nextInt();
                        } catch (Exception e3) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderHistoryListResultEntity.totalPage\n" + e3.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (index == 2) {
                        try {
                            JsonToken peek2 = jsonReader.peek();
                            // Unlike the list, a null gatedLaunch is consumed without a report,
                            // and the field keeps whatever the new object held.
                            if (peek2 != JsonToken.NULL) {
                                if (peek2 != JsonToken.BEGIN_OBJECT) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderHistoryListResultEntity.gatedLaunch\nExpected JSONObject but was " + peek2);
                                    jsonReader.skipValue();
                                } else {
                                    // The object is handed to the registered adapter's
                                    // readNullable, so that adapter decides what a malformed
                                    // nested object yields.
                                    orderListResult.gatedLaunch = ((GrayEntity_TypeAdapter) typeAdapter2).readNullable(jsonReader);
                                }
                            } else {
                                jsonReader.nextNull();
                            }
                        } catch (Exception e4) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderHistoryListResultEntity.gatedLaunch\n" + e4.getMessage());
                            jsonReader.skipValue();
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return orderListResult;
            } catch (Exception unused) {
                // malformed object: skip what is left of it below
            }
            // Reached only when an exception escapes the loop, such as a top-level value that is
            // not an object; skipValue then discards whatever value the reader is positioned at.
            if (returnNull) {
                jsonReader.skipValue();
                return null;
            }
            // With returnNull false the caller still gets the object, holding defaults plus any
            // fields parsed before the failure.
            jsonReader.skipValue();
        }
        return orderListResult;
    }
}
