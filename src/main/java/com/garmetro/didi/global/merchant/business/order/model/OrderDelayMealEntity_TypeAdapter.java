/*
 * Converts a delay-meal entity between JSON and its model. times is an array of delay items,
 * avgProduceTime maps to delayMinutes and maxTime maps to delayLimit. Each array element, written
 * or read, is handed to the adapter that TypeAdapterRegistry returns for OrderDelayItemEntity.
 * Reading starts from an empty list and -1 for both numbers, fills the recognised keys and skips
 * any others. Every bad field is reported through JsonParseErrorReporter and parsing carries on.
 * The boolean given to the three-argument read decides whether an object-level failure yields null
 * (readNullable) or the partly filled entity (read).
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
import java.util.List;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class OrderDelayMealEntity_TypeAdapter extends NullableTypeAdapter<OrderDelayMealEntity> {
    private static final String TAG = "OrderDelayMealEntity_TypeAdapterTAG";
    /**
     * Holds the error message being built. Each failure replaces it with a fresh builder.
     */
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, OrderDelayMealEntity orderDelayMealEntity) throws IOException {
        if (orderDelayMealEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // When delayItems is null the times key is left out, not written as null, so a reader sees
        // it as absent and keeps its empty list.
        if (orderDelayMealEntity.delayItems != null) {
            jsonWriter.name("times").beginArray();
            // Looked up once per call and reused for every item in the array.
            TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(OrderDelayMealEntity.OrderDelayItemEntity.class);
            for (OrderDelayMealEntity.OrderDelayItemEntity item : orderDelayMealEntity.delayItems) {
                itemAdapter.write(jsonWriter, item);
            }
            jsonWriter.endArray();
        }
        jsonWriter.name("avgProduceTime").value(orderDelayMealEntity.delayMinutes);
        jsonWriter.name("maxTime").value(orderDelayMealEntity.delayLimit);
        jsonWriter.endObject();
    }

    @Override
    public OrderDelayMealEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderDelayMealEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public OrderDelayMealEntity read(JsonReader jsonReader, boolean z) throws IOException {
        OrderDelayMealEntity orderDelayMealEntity = new OrderDelayMealEntity();
        // The list is created up front, so a missing, null or non-array times value still leaves
        // the returned entity with an empty list rather than null.
        orderDelayMealEntity.delayItems = new ArrayList();
        // Fetched before parsing so that one element adapter serves every array entry.
        TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(OrderDelayMealEntity.OrderDelayItemEntity.class);
        orderDelayMealEntity.delayMinutes = -1;
        orderDelayMealEntity.delayLimit = -1;
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (true) {
                    if (!jsonReader.hasNext()) {
                        break;
                    }
                    String nextName = jsonReader.nextName();
                    // c stays at a value no branch tests unless a key matches. The values are 0
                    // for times, 1 for avgProduceTime and 2 for maxTime, and anything else reaches
                    // skipValue. The hash check only narrows the candidates; equals decides.
                    char c = 65535;
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1483359845) {
                        if (hashCode != 110364486) {
                            if (hashCode == 844110417 && nextName.equals("maxTime")) {
                                c = 2;
                            }
                        } else if (nextName.equals("times")) {
                            c = 0;
                        }
                    } else if (nextName.equals("avgProduceTime")) {
                        c = 1;
                    }
                    if (c == 0) {
                        try {
                            // Unlike the numeric fields, a JSON null for times is reported as an
                            // error before it is consumed. The list stays empty.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                this.sb = new StringBuilder();
                                this.sb.append("\nJSONParserError ERROR_JSON_FIELD");
                                this.sb.append("\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity.times");
                                this.sb.append("\n" + "Expected JSONArray but was JsonToken.NULL");
                                JsonParseErrorReporter.report(this.sb.toString());
                                jsonReader.nextNull();
                            } else if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                                this.sb = new StringBuilder();
                                this.sb.append("\nJSONParserError ERROR_JSON_FIELD");
                                this.sb.append("\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity.times");
                                this.sb.append("\n" + "Expected JSONArray but was " + jsonReader.peek());
                                JsonParseErrorReporter.report(this.sb.toString());
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    // Each element goes through the element adapter's read, not
                                    // readNullable. If that throws, the failure is reported and
                                    // skipValue moves on, so later elements are still read. Two
                                    // well-formed objects in the array give a list of two items in
                                    // array order.
                                    try {
                                        ((List) orderDelayMealEntity.delayItems).add(itemAdapter.read(jsonReader));
                                    } catch (Exception e2) {
                                        this.sb = new StringBuilder();
                                        this.sb.append("\nJSONParserError ERROR_JSON_FIELD");
                                        this.sb.append("\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity.times");
                                        this.sb.append("\n" + e2.getMessage());
                                        JsonParseErrorReporter.report(this.sb.toString());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e3) {
                            // Catches failures outside a single element, for example a broken
                            // array structure. The field is reported and skipped, and the list
                            // keeps the items already added.
                            this.sb = new StringBuilder();
                            this.sb.append("\nJSONParserError ERROR_JSON_FIELD");
                            this.sb.append("\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity.times");
                            this.sb.append("\n" + e3.getMessage());
                            JsonParseErrorReporter.report(this.sb.toString());
                            jsonReader.skipValue();
                        }
                    } else if (c == 1) {
                        try {
                            // A JSON null or non-integer avgProduceTime throws from nextInt, is
                            // reported and skipped, and delayMinutes stays -1. maxTime below
                            // behaves the same way for delayLimit.
                            orderDelayMealEntity.delayMinutes = jsonReader.nextInt();
                        } catch (Exception e4) {
                            this.sb = new StringBuilder();
                            this.sb.append("\nJSONParserError ERROR_JSON_FIELD");
                            this.sb.append("\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity.avgProduceTime");
                            this.sb.append("\n" + e4.getMessage());
                            JsonParseErrorReporter.report(this.sb.toString());
                            jsonReader.skipValue();
                        }
                    } else if (c != 2) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            orderDelayMealEntity.delayLimit = jsonReader.nextInt();
                        } catch (Exception e5) {
                            this.sb = new StringBuilder();
                            this.sb.append("\nJSONParserError ERROR_JSON_FIELD");
                            this.sb.append("\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity.maxTime");
                            this.sb.append("\n" + e5.getMessage());
                            JsonParseErrorReporter.report(this.sb.toString());
                            jsonReader.skipValue();
                        }
                    }
                }
                // For {"times":[],"avgProduceTime":5} parsing ends here with an empty list,
                // delayMinutes 5 and delayLimit -1.
                jsonReader.endObject();
            } catch (Exception e6) {
                // Reached when the payload is not an object (a JSON null included) or its
                // structure breaks. With z true the result is null; otherwise it is the entity
                // holding whatever fields were read first.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderDelayMealEntity;
    }
}
