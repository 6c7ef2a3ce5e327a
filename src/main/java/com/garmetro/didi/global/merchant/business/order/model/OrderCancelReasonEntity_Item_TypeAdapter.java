/*
 * Converts OrderCancelReasonEntity.Item to and from JSON. The id field maps to the JSON key
 * reasonId, while msg and tip keep their own names. Reading starts with empty strings for all
 * three fields and overwrites one only when its key carries a readable value. Any field failure is
 * reported to JsonParseErrorReporter and that value is skipped.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(nullable = false, mode = 0)
public final class OrderCancelReasonEntity_Item_TypeAdapter extends NullableTypeAdapter<OrderCancelReasonEntity.Item> {

    private static final String TAG = "OrderCancelReasonEntity_Item_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * Writes null for a null item, otherwise an object with reasonId, msg and tip. Because id is
     * written under reasonId, it reads back into id.
     */
    @Override
    public void write(JsonWriter writer, OrderCancelReasonEntity.Item model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("reasonId").value(model.id);
        writer.name("msg").value(model.msg);
        writer.name("tip").value(model.tip);
        writer.endObject();
    }

    /**
     * Passes nullable=true, so a failed object read yields null instead of an item.
     */
    @Override
    public OrderCancelReasonEntity.Item readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderCancelReasonEntity.Item read(JsonReader reader, boolean nullable) throws IOException {
        // Defaults make every field non-null; an item read from {"msg":"x"} has id and tip as
        // empty strings.
        OrderCancelReasonEntity.Item model = new OrderCancelReasonEntity.Item();
        model.id = "";
        model.msg = "";
        model.tip = "";
        // A null reader returns the all-empty item without parsing.
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String fieldName = reader.nextName();

                    switch (fieldName) {
                        // Only reasonId fills id; a key named id in the JSON falls to the default
                        // branch and is skipped.
                        case "reasonId":
                            try {
                                // A JSON null leaves the empty default. A value nextString cannot
                                // read is reported with the field path and skipped, so the next
                                // key lines up.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.id = reader.nextString();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.Item.reasonId\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "msg":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.msg = reader.nextString();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.Item.msg\n"
                                        + ex.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "tip":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.tip = reader.nextString();
                                }
                            } catch (Exception ex) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity.Item.tip\n"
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
     * Gson's standard entry point with nullable=false, so the result is an item even when the
     * object fails to parse.
     */
    @Override
    public OrderCancelReasonEntity.Item read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
