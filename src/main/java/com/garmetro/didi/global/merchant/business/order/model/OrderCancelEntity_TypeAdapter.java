/*
 * Converts OrderCancelEntity to and from JSON with Gson's streaming reader and writer. It writes
 * the four string fields and the nested settlement list, and reads them back key by key. Reading
 * starts from a model filled with empty strings and an empty list, so absent, null or rejected
 * fields leave those defaults rather than nulls. Settlement entries go through the adapter that
 * TypeAdapterRegistry returns for OrderFeeSettlePriceEntity, both when writing and when reading. A
 * failure on one field is passed to JsonParseErrorReporter with the field path and that value is
 * skipped, so the rest of the object still loads.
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
import java.util.List;

@Keep
@TypeAdapterConfig(nullable = false, mode = 0)
public final class OrderCancelEntity_TypeAdapter extends NullableTypeAdapter<OrderCancelEntity> {

    private static final String TAG = "OrderCancelEntity_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * Writes a JSON null for a null model, otherwise an object. String fields are handed to
     * JsonWriter.value(String) as they are, so a null field is passed on as null.
     */
    @Override
    public void write(JsonWriter writer, OrderCancelEntity model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("title").value(model.title);
        writer.name("initiator").value(model.initiator);
        writer.name("responsible").value(model.responsible);
        writer.name("reason").value(model.reason);
        // A null settlementList is left out of the object entirely, while an empty one is written
        // as an empty array.
        if (model.settlementList != null) {
            writer.name("settlementList").beginArray();
            // The element adapter is looked up once per write, outside the loops, and reused for
            // every entry of every group.
            TypeAdapter<OrderFeeSettlePriceEntity> settleAdapter = TypeAdapterRegistry.getAdapter(OrderFeeSettlePriceEntity.class);
            for (List<OrderFeeSettlePriceEntity> group : model.settlementList) {
                // A null inner group is written as a JSON null in its slot, which keeps the other
                // groups at their positions.
                if (group == null) {
                    writer.nullValue();
                    continue;
                }
                writer.beginArray();
                for (OrderFeeSettlePriceEntity price : group) {
                    settleAdapter.write(writer, price);
                }
                writer.endArray();
            }
            writer.endArray();
        }
        writer.endObject();
    }

    /**
     * Entry point that passes nullable=true, so a failure outside the per-field handlers returns
     * null rather than a partly filled model.
     */
    @Override
    public OrderCancelEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * Reading logic shared by both entry points; the flag only changes what is returned when the
     * object-level parse fails.
     */
    @Override
    public OrderCancelEntity read(JsonReader reader, boolean nullable) throws IOException {
        // Every field gets a non-null default before parsing, so an object with a key missing or
        // set to null still yields empty strings and an empty settlement list.
        OrderCancelEntity model = new OrderCancelEntity();
        model.title = "";
        model.initiator = "";
        model.responsible = "";
        model.reason = "";
        model.settlementList = new ArrayList<>();
        TypeAdapter<OrderFeeSettlePriceEntity> typeAdapter = TypeAdapterRegistry.getAdapter(OrderFeeSettlePriceEntity.class);
        // With a null reader nothing is parsed and the all-default model is returned.
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String fieldName = reader.nextName();
                    switch (fieldName) {
                        case "title":
                            try {
                                // A JSON null is consumed and the empty default stays. A number
                                // comes back from nextString as its text, while a token nextString
                                // rejects, such as an object, throws into the catch below.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.title = reader.nextString();
                                }
                            } catch (Exception ex) {
                                // The report names the model field, and skipValue then consumes
                                // the value that was not read, so the loop stays aligned on the
                                // next key.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.title\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        // Same handling as title: null keeps the empty default, and a failure is
                        // reported and skipped.
                        case "initiator":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.initiator = reader.nextString();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.initiator\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "responsible":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.responsible = reader.nextString();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.responsible\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "reason":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.reason = reader.nextString();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.reason\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        // The expected shape is an array of arrays of settlement entries; anything
                        // else at either level is reported and dropped instead of failing the
                        // whole object.
                        case "settlementList":
                            try {
                                JsonToken peek = reader.peek();
                                // Unlike the string fields, a null settlementList is reported as
                                // an error, and the list stays empty.
                                if (peek == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.settlementList\nExpected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.settlementList\nExpected JSONArray but was "
                                            + peek);
                                    reader.skipValue();
                                } else {
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        try {
                                            // Each outer element must itself be an array; a null
                                            // or non-array element is reported and left out. For
                                            // example, [[a,b], null, 5] yields one group [a,b] and
                                            // two reports.
                                            JsonToken peek2 = reader.peek();
                                            if (peek2 == JsonToken.NULL) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.settlementList\nExpected JSONArray but was JsonToken.NULL");
                                                reader.nextNull();
                                            } else if (peek2 != JsonToken.BEGIN_ARRAY) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.settlementList\nExpected JSONArray but was "
                                                        + peek2);
                                                reader.skipValue();
                                            } else {
                                                // A new list is made per group and added only after
                                                // endArray succeeds, so a group whose closing
                                                // bracket fails is not added.
                                                List<OrderFeeSettlePriceEntity> innerList = new ArrayList<>();

                                                reader.beginArray();
                                                while (reader.hasNext()) {
                                                    try {
                                                        // An entry that the settlement adapter throws on is
                                                        // reported and skipped with skipValue, and reading
                                                        // goes on with the next entry of the same group.
                                                        innerList.add(typeAdapter.read(reader));
                                                    } catch (Exception ex) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.settlementList\n"
                                                                + ex.getMessage());
                                                        reader.skipValue();
                                                    }
                                                }
                                                reader.endArray();
                                                model.settlementList.add(innerList);
                                            }
                                        } catch (Exception ex) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.settlementList\n"
                                                    + ex.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity.settlementList\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        // Keys the model does not know are skipped without a report.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                // With nullable=true the caller gets null; otherwise the model is returned with
                // the fields read before the failure and defaults for the rest.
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
     * Default Gson entry point. It passes nullable=false, so a failed object parse returns a
     * default or partly filled model, never null.
     */
    @Override
    public OrderCancelEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
