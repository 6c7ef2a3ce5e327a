/*
 * Converts an OrderRefundReasonEntity to and from a JSON object whose only recognised key, "list",
 * holds an array of OrderRefundReasonItemEntity values. Each element goes through the adapter that
 * TypeAdapterRegistry returns for the item class. Both read entry points funnel into read(reader,
 * nullable), and that flag decides whether a structural failure yields null or a partly filled
 * entity. Problems inside the "list" value are sent to JsonParseErrorReporter and the offending
 * value is skipped, so the rest of the object is still parsed.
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
public final class OrderRefundReasonEntity_TypeAdapter extends NullableTypeAdapter<OrderRefundReasonEntity> {

    private static final String TAG = "OrderRefundReasonEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public final void write(JsonWriter jsonWriter, OrderRefundReasonEntity orderRefundReasonEntity) throws IOException {
        if (orderRefundReasonEntity == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            // A null items list leaves out the "list" key entirely. Reading that output back gives
            // an empty list rather than null, so a round trip does not keep the null.
            if (orderRefundReasonEntity.items != null) {
                jsonWriter.name("list").beginArray();
                TypeAdapter typeAdapter = TypeAdapterRegistry.getAdapter(OrderRefundReasonEntity.OrderRefundReasonItemEntity.class);
                for (OrderRefundReasonEntity.OrderRefundReasonItemEntity next : orderRefundReasonEntity.items) {
                    typeAdapter.write(jsonWriter, next);
                }
                jsonWriter.endArray();
            }
            jsonWriter.endObject();
        }
    }

    @Override
    public OrderRefundReasonEntity readNullable(JsonReader jsonReader) throws IOException {
        // Lenient entry point: a failure that escapes the per-field handlers makes the whole
        // result null instead of a default entity.
        return read(jsonReader, true);
    }

    @Override
    public final OrderRefundReasonEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        OrderRefundReasonEntity orderRefundReasonEntity = new OrderRefundReasonEntity();
        // Items starts as an empty list, so callers see an empty list, not null, when "list" is
        // absent, null or not an array.
        orderRefundReasonEntity.items = new ArrayList();
        // The item adapter is looked up once, before the key loop, and reused for every array
        // element.
        TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(OrderRefundReasonEntity.OrderRefundReasonItemEntity.class);
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // c records which key matched. The starting value 65535 means no recognised
                    // key, which routes to skipValue, so unknown keys are consumed without any
                    // report.
                    char c = 65535;
                    // The hash comparison is a cheap prefilter and equals makes the real decision,
                    // so a different key whose hash collides still falls through to skip.
                    if (nextName.hashCode() == 3322014 && nextName.equals("list")) {
                        c = 0;
                    }
                    if (c != 0) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            JsonToken peek = jsonReader.peek();
                            // Example: {"list":null} reports one error, consumes the null and
                            // leaves items empty.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity.list\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity.list\nExpected JSONArray but was " + String.valueOf(peek));
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    try {
                                        // A failing element is reported and skipped, and the loop
                                        // goes on with the next element, so one bad element drops
                                        // only itself.
                                        orderRefundReasonEntity.items.add((OrderRefundReasonEntity.OrderRefundReasonItemEntity) itemAdapter.read(jsonReader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity.list\n" + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity.list\n" + e2.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception ex) {
                // In both cases the rest of the value is skipped. With nullable the caller gets
                // null; otherwise it gets the entity with whatever items were read before the
                // failure.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderRefundReasonEntity;
    }

    @Override
    public OrderRefundReasonEntity read(JsonReader jsonReader) throws IOException {
        // Non-nullable entry point: on a structural failure it returns the partly filled entity
        // instead of null.
        return read(jsonReader, false);
    }
}
