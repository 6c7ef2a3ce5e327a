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
import java.util.List;

@TypeAdapterConfig(
        mode = 0,
        nullable = false
)
@Keep
public final class OrderListItemEntity2_TypeAdapter extends NullableTypeAdapter<OrderListItem> {

    private static final String TAG = "OrderListItemEntity2_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, OrderListItem value) throws IOException {
        if (value != null) {
            out.beginObject();
            out.name("orderId").value(value.orderId);
            out.name("uid").value(value.uid);
            out.name("orderIndex").value(value.orderIndex);
            out.name("orderStatus").value(value.orderStatus);
            out.name("displayStatus").value(value.displayStatus);
            out.name("highlightType").value(value.highlightType);
            out.name("isPrinted").value(value.isPrinted);
            out.name("displayNum").value(value.displayNum);
            if (value.propertyTagList != null) {
                out.name("propertyTagList").beginArray();
                TypeAdapter<OrderStatusEntity2> adapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
                for (OrderStatusEntity2 o : value.propertyTagList) {
                    adapter.write(out, o);
                }
                out.endArray();
            }
            if (value.statusList != null) {
                out.name("statusList").beginArray();
                TypeAdapter<OrderStatusEntity> adapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity.class);
                for (OrderStatusEntity o : value.statusList) {
                    adapter.write(out, o);
                }
                out.endArray();
            }
            if (value.exceptionTagList != null) {
                out.name("exceptionTagList").beginArray();
                TypeAdapter<OrderStatusEntity2> adapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
                for (OrderStatusEntity2 o : value.exceptionTagList) {
                    adapter.write(out, o);
                }
                out.endArray();
            }
            out.endObject();
        } else {
            out.nullValue();
        }
    }

    @Override
    public OrderListItem readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public OrderListItem read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public OrderListItem read(JsonReader in, boolean nullable) throws IOException {
        OrderListItem instance = new OrderListItem();
        instance.orderId = "";
        instance.uid = "";
        instance.orderIndex = -1;
        instance.orderStatus = -1;
        instance.displayStatus = -1;
        instance.highlightType = -1;
        instance.isPrinted = -1;
        instance.displayNum = "";
        TypeAdapter<OrderStatusEntity2> propertyTagListAdapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
        TypeAdapter<OrderStatusEntity> statusListAdapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity.class);
        TypeAdapter<OrderStatusEntity2> exceptionTagListAdapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    //SUPPRESS CHECKSTYLE
                    switch (in.nextName()) {
                        case "orderId":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    continue;
                                }
                                instance.orderId = in.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.orderId\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "uid":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    continue;
                                }
                                instance.uid = in.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.uid\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "orderIndex":
                            try {
                                instance.orderIndex = in.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.orderIndex\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "orderStatus":
                            try {
                                instance.orderStatus = in.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.orderStatus\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "displayStatus":
                            try {
                                instance.displayStatus = in.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.displayStatus\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "highlightType":
                            try {
                                instance.highlightType = in.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.highlightType\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "isPrinted":
                            try {
                                instance.isPrinted = in.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.isPrinted\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "displayNum":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    continue;
                                }
                                instance.displayNum = in.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.displayNum\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "propertyTagList":
                            try {
                                JsonToken peek = in.peek();
                                if (peek == JsonToken.NULL) {
                                    in.nextNull();
                                    continue;
                                }
                                if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.propertyTagList\nExpected JSONArray but was " + peek);
                                    in.skipValue();
                                    continue;
                                }
                                List<OrderStatusEntity2> list = new ArrayList<>();
                                in.beginArray();
                                instance.propertyTagList = list;
                                while (in.hasNext()) {
                                    try {
                                        list.add(propertyTagListAdapter.read(in));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.propertyTagList\n" + e.getMessage());
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.propertyTagList\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "statusList":
                            try {
                                JsonToken peek = in.peek();
                                if (peek == JsonToken.NULL) {
                                    in.nextNull();
                                    continue;
                                }
                                if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.statusList\nExpected JSONArray but was " + peek);
                                    in.skipValue();
                                    continue;
                                }
                                List<OrderStatusEntity> list = new ArrayList<>();
                                in.beginArray();
                                instance.statusList = list;
                                while (in.hasNext()) {
                                    try {
                                        list.add(statusListAdapter.read(in));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.statusList\n" + e.getMessage());
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.statusList\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "exceptionTagList":
                            try {
                                JsonToken peek = in.peek();
                                if (peek == JsonToken.NULL) {
                                    in.nextNull();
                                    continue;
                                }
                                if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.exceptionTagList\nExpected JSONArray but was " + peek);
                                    in.skipValue();
                                    continue;
                                }
                                List<OrderStatusEntity2> list = new ArrayList<>();
                                in.beginArray();
                                instance.exceptionTagList = list;
                                while (in.hasNext()) {
                                    try {
                                        list.add(exceptionTagListAdapter.read(in));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.exceptionTagList\n" + e.getMessage());
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderListItemEntity2.exceptionTagList\n" + e.getMessage());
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
