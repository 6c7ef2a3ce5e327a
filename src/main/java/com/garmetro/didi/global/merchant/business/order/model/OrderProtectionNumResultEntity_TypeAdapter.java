/*
 * Converts OrderProtectionNumResultEntity to and from a JSON object with the Gson streaming API,
 * mapping the key virtualPhone to protectionNumber, errInfo to bindNumber and status to status in
 * both directions. The two public read methods differ only in the nullable flag they pass to the
 * three-argument read, which does all the parsing. Reading is tolerant: a field that cannot be
 * read is reported through JsonParseErrorReporter and skipped, so the rest of the object still
 * loads, and unknown keys are skipped silently.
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
public final class OrderProtectionNumResultEntity_TypeAdapter extends NullableTypeAdapter<OrderProtectionNumResultEntity> {
    private static final String TAG = "OrderProtectionNumResultEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, OrderProtectionNumResultEntity orderProtectionNumResultEntity) throws IOException {
        // A null entity becomes a JSON null instead of an empty object.
        if (orderProtectionNumResultEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        // All three keys are written on every call, whatever the field values.
        jsonWriter.beginObject();
        jsonWriter.name("virtualPhone").value(orderProtectionNumResultEntity.protectionNumber);
        jsonWriter.name("errInfo").value(orderProtectionNumResultEntity.bindNumber);
        jsonWriter.name("status").value(orderProtectionNumResultEntity.status);
        jsonWriter.endObject();
    }

    @Override
    public OrderProtectionNumResultEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderProtectionNumResultEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public OrderProtectionNumResultEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        // Holds 0, 1 or 2 for a known key and 65535 as the no-match marker, which falls through to
        // the skip branch.
        char fieldIndex;
        OrderProtectionNumResultEntity orderProtectionNumResultEntity = new OrderProtectionNumResultEntity();
        // Status defaults to -1, so a missing status key, a null status or one nextInt cannot
        // parse leaves -1; the string fields keep whatever the constructor gave them.
        orderProtectionNumResultEntity.status = -1;
        // With a null reader nothing is read and the entity with only its defaults is returned.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Map the JSON key to a field index
                    switch (nextName.hashCode()) {
                        // Each case label is the String hashCode of the key checked by equals just
                        // below; the equals check stops a different key with the same hash from
                        // matching.
                        case -892481550:
                            if (nextName.equals("status")) {
                                fieldIndex = 2;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case -680534749:
                            if (nextName.equals("virtualPhone")) {
                                fieldIndex = 0;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case -1480120397:
                            if (nextName.equals("errInfo")) {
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
                            JsonToken token = jsonReader.peek();
                            // A JSON null is consumed without touching the field; nextString also
                            // returns a JSON number as its text.
                            if (token == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                orderProtectionNumResultEntity.protectionNumber = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderProtectionNumResultEntity.virtualPhone\n" + e.getMessage());
                            // Skipping the value the failed read left behind keeps the reader at
                            // the next key so the loop can continue.
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex == 1) {
                        try {
                            JsonToken token = jsonReader.peek();
                            if (token == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                orderProtectionNumResultEntity.bindNumber = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderProtectionNumResultEntity.errInfo\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex != 2) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            // For example {"status":"2"} gives 2 because nextInt parses a quoted
                            // integer, while {"status":1.5} throws, is reported and leaves -1.
                            orderProtectionNumResultEntity.status = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderProtectionNumResultEntity.status\n" + e.getMessage());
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
                // A non-nullable read still returns the entity with whatever fields were set
                // before the failure.
                jsonReader.skipValue();
            }
        }
        return orderProtectionNumResultEntity;
    }
}
