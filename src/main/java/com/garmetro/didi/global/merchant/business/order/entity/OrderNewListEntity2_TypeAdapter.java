package com.garmetro.didi.global.merchant.business.order.entity;

import androidx.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;

import java.io.IOException;
import java.util.ArrayList;

@TypeAdapterConfig(
        mode = 0,
        nullable = false
)
@Keep
public final class OrderNewListEntity2_TypeAdapter extends NullableTypeAdapter<NewOrderUpdate> {

    private static final String TAG = "OrderNewListEntity2_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, NewOrderUpdate value) throws IOException {
        if (value != null) {
            out.beginObject();
            out.name("count").value(value.count);
            if (value.highlight != null) {
                out.name("highlight").beginArray();
                TypeAdapter<OrderListItem> adapter = TypeAdapterRegistry.getAdapter(OrderListItem.class);
                for (OrderListItem o : value.highlight) {
                    adapter.write(out, o);
                }
                out.endArray();
            }
            if (value.newOrders != null) {
                out.name("newOrders").beginArray();
                TypeAdapter<OrderListItem> adapter = TypeAdapterRegistry.getAdapter(OrderListItem.class);
                for (OrderListItem o : value.newOrders) {
                    adapter.write(out, o);
                }
                out.endArray();
            }
            out.name("ttsNumber").value(value.ttsNumber);
            out.endObject();
        } else {
            out.nullValue();
        }
    }

    @Override
    public NewOrderUpdate readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public NewOrderUpdate read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public NewOrderUpdate read(JsonReader in, boolean nullable) throws IOException {
        NewOrderUpdate instance = new NewOrderUpdate();
        instance.count = -1;
        instance.highlight = new ArrayList<>();
        TypeAdapter<OrderListItem> highlightAdapter = TypeAdapterRegistry.getAdapter(OrderListItem.class);
        instance.newOrders = new ArrayList<>();
        TypeAdapter<OrderListItem> newOrdersAdapter = TypeAdapterRegistry.getAdapter(OrderListItem.class);
        instance.ttsNumber = 3;
        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "count":
                            try {
                                instance.count = in.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.count\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "highlight":
                            try {
                                JsonToken peek = in.peek();
                                if (peek == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.highlight\nExpected JSONArray but was JsonToken.NULL");
                                    in.nextNull();
                                    continue;
                                }
                                if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.highlight\nExpected JSONArray but was " + peek);
                                    in.skipValue();
                                    continue;
                                }
                                in.beginArray();
                                // Items are appended to the default list created above
                                while (in.hasNext()) {
                                    try {
                                        instance.highlight.add(highlightAdapter.read(in));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.highlight\n" + e.getMessage());
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.highlight\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "newOrders":
                            try {
                                JsonToken peek = in.peek();
                                if (peek == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.newOrders\nExpected JSONArray but was JsonToken.NULL");
                                    in.nextNull();
                                    continue;
                                }
                                if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.newOrders\nExpected JSONArray but was " + peek);
                                    in.skipValue();
                                    continue;
                                }
                                in.beginArray();
                                while (in.hasNext()) {
                                    try {
                                        instance.newOrders.add(newOrdersAdapter.read(in));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.newOrders\n" + e.getMessage());
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.newOrders\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "ttsNumber":
                            try {
                                instance.ttsNumber = in.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderNewListEntity2.ttsNumber\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        default:
                            in.skipValue();
                    }
                }
                in.endObject();
            } catch (Exception e) {
                if (nullable) {
                    instance = null;
                }
                in.skipValue();
            }
        }
        return instance;
    }
}
