/*
 * Converts OrderFeeEntity to and from a JSON object whose keys match the field names one to one,
 * using Gson's streaming JsonWriter and JsonReader. write always emits all eight keys.
 * read(JsonReader, boolean) first sets defaults, -1 for the three ints and an empty string for the
 * five strings. It then overwrites whatever keys appear, in any order, and skips unknown keys.
 * readNullable and read(JsonReader) both delegate to it and differ only when the object as a whole
 * fails to parse; a bad value for a single key is reported and keeps its default without losing
 * the rest.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderFeeEntity_TypeAdapter extends NullableTypeAdapter<OrderFeeEntity> {
    private static final String TAG = "OrderFeeEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * Ints are widened to long for JsonWriter.value(long). Null strings come out as JSON null,
     * which read consumes, keeping the empty-string default.
     */
    public void write(JsonWriter jsonWriter, OrderFeeEntity orderFeeEntity) throws IOException {
        if (orderFeeEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("name").value(orderFeeEntity.name);
        jsonWriter.name("count").value((long) orderFeeEntity.count);
        jsonWriter.name("amountDisplay").value(orderFeeEntity.amountDisplay);
        jsonWriter.name("style").value((long) orderFeeEntity.style);
        jsonWriter.name("comment").value(orderFeeEntity.comment);
        jsonWriter.name("afterComment").value(orderFeeEntity.afterComment);
        jsonWriter.name("discountPrice").value((long) orderFeeEntity.discountPrice);
        jsonWriter.name("discountPriceDisplay").value(orderFeeEntity.discountPriceDisplay);
        jsonWriter.endObject();
    }

    /**
     * For callers that accept null: returns null when the top-level value is not a readable
     * object.
     */
    public OrderFeeEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * With z true, a failure outside the per-key handlers returns null; with z false, it returns
     * the entity holding defaults plus any fields read before the failure. A null reader skips
     * parsing and returns pure defaults.
     */
    public OrderFeeEntity read(JsonReader jsonReader, boolean z) throws IOException {
        OrderFeeEntity orderFeeEntity = new OrderFeeEntity();
        orderFeeEntity.name = "";
        // -1 remains when the key is absent, null or unreadable, so a count of -1 after reading
        // means one of those cases or that -1 was actually sent.
        orderFeeEntity.count = -1;
        orderFeeEntity.amountDisplay = "";
        orderFeeEntity.style = -1;
        orderFeeEntity.comment = "";
        orderFeeEntity.afterComment = "";
        orderFeeEntity.discountPrice = -1;
        orderFeeEntity.discountPriceDisplay = "";
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // A String switch compares by hashCode and then equals. Unmatched keys fall to
                    // default, and their values are skipped so the reader stays in step.
                    switch (nextName) {
                        case "name":
                            try {
                                // A JSON null must be consumed with nextNull to advance the
                                // reader; the field keeps its empty default.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderFeeEntity.name = jsonReader.nextString();
                                }
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity.name\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "count":
                            try {
                                // There is no null check: a JSON null makes nextInt throw, and the
                                // catch reports it and skips the value, leaving -1. nextInt also
                                // accepts a quoted integer such as "3", but throws on 2.5, which
                                // likewise keeps -1.
                                orderFeeEntity.count = jsonReader.nextInt();
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity.count\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "amountDisplay":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderFeeEntity.amountDisplay = jsonReader.nextString();
                                }
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity.amountDisplay\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "style":
                            try {
                                // Same int handling as count: a null or non-integer value leaves
                                // style at -1.
                                orderFeeEntity.style = jsonReader.nextInt();
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity.style\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "comment":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderFeeEntity.comment = jsonReader.nextString();
                                }
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity.comment\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "afterComment":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderFeeEntity.afterComment = jsonReader.nextString();
                                }
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity.afterComment\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "discountPrice":
                            try {
                                // Same int handling again: discountPrice stays -1 when the value
                                // is missing or unreadable.
                                orderFeeEntity.discountPrice = jsonReader.nextInt();
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity.discountPrice\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "discountPriceDisplay":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderFeeEntity.discountPriceDisplay = jsonReader.nextString();
                                }
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity.discountPriceDisplay\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Consumes the closing brace so the caller's reader is positioned after this
                // object.
                jsonReader.endObject();
            } catch (Exception e7) {
                // Reached only when the object structure itself fails, for example beginObject on
                // a JSON array; skipValue then tries to move past the offending value.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderFeeEntity;
    }

    /**
     * Returns an entity rather than null when the top-level object fails to parse.
     */
    public OrderFeeEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
