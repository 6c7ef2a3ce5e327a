/*
 * Converts OrderCancelReasonEntity to and from JSON. Each list entry goes to the adapter
 * TypeAdapterRegistry returns for OrderCancelReasonEntity.Item, while remark and cancelRemark are
 * handled directly. Reading begins from a model with an empty list and empty remarks, so missing
 * or null keys never leave a null field. A list that is null or not an array is reported and left
 * empty, and an entry that fails is reported and skipped while later entries still load. Writing
 * leaves out a null list but always writes both remark keys.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

@Keep
@TypeAdapterConfig(nullable = false, mode = 0)
public final class OrderCancelReasonEntity_TypeAdapter extends NullableTypeAdapter<OrderCancelReasonEntity> {

    private static final String TAG = "OrderCancelReasonEntity_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * A null model becomes JSON null. Otherwise the list is written before the two remarks, one
     * value per element through the item adapter.
     */
    @Override
    public void write(JsonWriter writer, OrderCancelReasonEntity model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // A null list is omitted from the output; an empty list is written as [].
        if (model.list != null) {
            writer.name("list").beginArray();
            // Looked up once and reused for every element; a null element is passed to it as is.
            TypeAdapter<OrderCancelReasonEntity.Item> typeAdapter = TypeAdapterRegistry.getAdapter(OrderCancelReasonEntity.Item.class);
            for (OrderCancelReasonEntity.Item element : model.list) {
                typeAdapter.write(writer, element);
            }
            writer.endArray();
        }
        writer.name("remark").value(model.remark);
        writer.name("cancelRemark").value(model.cancelRemark);
        writer.endObject();
    }

    /**
     * Passes nullable=true, so a failure at object level returns null.
     */
    @Override
    public OrderCancelReasonEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderCancelReasonEntity read(JsonReader reader, boolean nullable) throws IOException {
        // The list and both remarks start non-null, so the result has no null fields whatever the
        // JSON omits.
        OrderCancelReasonEntity model = new OrderCancelReasonEntity();
        model.list = new ArrayList<>();
        // The item adapter is fetched before parsing, even when the JSON has no list key.
        TypeAdapter<OrderCancelReasonEntity.Item> typeAdapter = TypeAdapterRegistry.getAdapter(OrderCancelReasonEntity.Item.class);
        model.remark = "";
        model.cancelRemark = "";
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String fieldName = reader.nextName();
                    switch (fieldName) {
                        case "list":
                            try {
                                JsonToken peek = reader.peek();
                                // Unlike the remark strings, a null list is reported as an error;
                                // the list stays empty either way.
                                if (peek == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.list\nExpected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.list\nExpected JSONArray but was "
                                            + peek);
                                    reader.skipValue();
                                } else {
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        try {
                                            // Elements are appended in JSON order. An exception
                                            // thrown out of the item adapter is reported and that
                                            // element skipped, so later elements are still read.
                                            model.list.add(typeAdapter.read(reader));
                                        } catch (Exception ex) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.list\n"
                                                    + ex.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.list\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "remark":
                            try {
                                // A JSON null keeps the empty default; a value nextString rejects
                                // is reported and skipped.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.remark = reader.nextString();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.remark\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "cancelRemark":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.cancelRemark = reader.nextString();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.cancelRemark\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        // Unknown keys are skipped without a report.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                if (nullable) {
                    reader.skipValue();
                    return null;
                } else {
                    reader.skipValue();
                }
            }
        }
        return model;
    }

    /**
     * Standard Gson entry point with nullable=false, so a failed object parse still returns a
     * model, never null.
     */
    @Override
    public OrderCancelReasonEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
