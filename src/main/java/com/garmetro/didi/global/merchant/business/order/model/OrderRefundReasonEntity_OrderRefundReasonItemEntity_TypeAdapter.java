/*
 * Converts an OrderRefundReasonEntity.OrderRefundReasonItemEntity to and from a JSON object with
 * keys id and msg using the Gson streaming API. Both public read methods delegate to the
 * three-argument read, passing true for readNullable and false for read. Per-field failures are
 * reported through JsonParseErrorReporter and the bad value is skipped, so one malformed field
 * does not stop the rest of the object from loading.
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
public final class OrderRefundReasonEntity_OrderRefundReasonItemEntity_TypeAdapter extends NullableTypeAdapter<OrderRefundReasonEntity.OrderRefundReasonItemEntity> {
    private static final String TAG = "OrderRefundReasonEntity_OrderRefundReasonItemEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, OrderRefundReasonEntity.OrderRefundReasonItemEntity orderRefundReasonItemEntity) throws IOException {
        // A null item is written as JSON null, not as an empty object.
        if (orderRefundReasonItemEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        // Both keys are written on every call, with the values as they are.
        jsonWriter.beginObject();
        jsonWriter.name("id").value(orderRefundReasonItemEntity.id);
        jsonWriter.name("msg").value(orderRefundReasonItemEntity.msg);
        jsonWriter.endObject();
    }

    @Override
    public OrderRefundReasonEntity.OrderRefundReasonItemEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderRefundReasonEntity.OrderRefundReasonItemEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public OrderRefundReasonEntity.OrderRefundReasonItemEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        // 0 means id, 1 means msg, and 65535 marks any other key, which the final branch skips.
        char fieldIndex;
        OrderRefundReasonEntity.OrderRefundReasonItemEntity orderRefundReasonItemEntity = new OrderRefundReasonEntity.OrderRefundReasonItemEntity();
        // Defaults make a missing key visible: id stays -1 and msg stays the empty string unless
        // the JSON supplies them.
        orderRefundReasonItemEntity.id = -1;
        orderRefundReasonItemEntity.msg = "";
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Map the JSON key to a field index
                    switch (nextName.hashCode()) {
                        // Case labels are String hashCode values; equals confirms the match so a
                        // different key with the same hash maps to 65535.
                        case 3355:
                            if (nextName.equals("id")) {
                                fieldIndex = 0;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case 108417:
                            if (nextName.equals("msg")) {
                                fieldIndex = 1;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        default:
                            fieldIndex = 65535;
                            break;
                    }
                    if (fieldIndex == 0) {
                        try {
                            // A null or fractional id makes nextInt throw, which is reported and
                            // skipped, leaving -1; a quoted integer such as "7" is parsed as 7.
                            orderRefundReasonItemEntity.id = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity.OrderRefundReasonItemEntity.id\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex != 1) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            JsonToken token = jsonReader.peek();
                            // For example {"id":7,"msg":null,"x":1} yields id 7 and msg "",
                            // because the null is consumed without assignment and x is skipped.
                            if (token == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                orderRefundReasonItemEntity.msg = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity.OrderRefundReasonItemEntity.msg\n" + e.getMessage());
                            // skipValue consumes the value the failed read left unread so the loop
                            // resumes at the next key.
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e) {
                // Not a readable object: skip it; nullable reads yield null
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                // Without the nullable flag the partly filled item is returned, so fields read
                // before the error keep their values.
                jsonReader.skipValue();
            }
        }
        return orderRefundReasonItemEntity;
    }
}
