package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Keep;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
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
public final class OrderFlowEntity_TypeAdapter extends NullableTypeAdapter<OrderTimeOffsetEntry> {
    private static final String TAG = "OrderFlowEntity_TypeAdapterTAG";
    private StringBuilder sb;

    public void write(JsonWriter jsonWriter, OrderTimeOffsetEntry orderTimeOffsetEntry) throws IOException {
        if (orderTimeOffsetEntry == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        if (orderTimeOffsetEntry.timeOffset != null) {
            jsonWriter.name("timeOffsetInfo");
            TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(jsonWriter, orderTimeOffsetEntry.timeOffset);
        }
        jsonWriter.name("text").value(orderTimeOffsetEntry.timezone);
        jsonWriter.endObject();
    }

    public OrderTimeOffsetEntry readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    public OrderTimeOffsetEntry read(JsonReader jsonReader, boolean z) throws IOException {
        OrderTimeOffsetEntry orderTimeOffsetEntry = new OrderTimeOffsetEntry();
        TypeAdapter typeAdapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        orderTimeOffsetEntry.timeOffset = (TimeOffsetInfoEntity) typeAdapter.read(null);
        orderTimeOffsetEntry.timezone = "";
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    char c = 65535;
                    int hashCode = nextName.hashCode();
                    if (hashCode != -2129883506) {
                        if (hashCode == 3556653 && nextName.equals("text")) {
                            c = '\u0001';
                        }
                    } else if (nextName.equals("timeOffsetInfo")) {
                        c = 0;
                    }
                    if (c != 0) {
                        if (c != 1) {
                            jsonReader.skipValue();
                        } else {
                            try {
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderTimeOffsetEntry.timezone = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFlowEntity.text\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            JsonToken peek2 = jsonReader.peek();
                            if (peek2 == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFlowEntity.timeOffsetInfo\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek2 == JsonToken.BEGIN_OBJECT) {
                                orderTimeOffsetEntry.timeOffset = (TimeOffsetInfoEntity) typeAdapter.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFlowEntity.timeOffsetInfo\nExpected JSONObject but was " + peek2);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFlowEntity.timeOffsetInfo\n" + e2.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e3) {
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderTimeOffsetEntry;
    }

    public OrderTimeOffsetEntry read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
