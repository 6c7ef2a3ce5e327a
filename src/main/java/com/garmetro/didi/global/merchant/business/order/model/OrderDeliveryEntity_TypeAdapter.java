/*
 * Converts OrderDeliveryEntity to and from JSON with Gson's streaming API, mapping each Java field
 * to a differently named key (label to deliveryTypeText, type to deliveryMethodType, extra to
 * deliveryMethodTag, startTime to expectedArrivedEta, and so on). Nested tag and time-offset
 * objects are handed to adapters fetched from TypeAdapterRegistry. Reading first fills every field
 * with a default and then overwrites only the keys that parse. A bad field is reported through
 * logFieldError and skipped instead of aborting the whole object. readNullable and the
 * one-argument read differ only in the nullable flag, which decides whether a structural failure
 * yields null or the partly filled entity.
 */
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
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderDeliveryEntity_TypeAdapter extends NullableTypeAdapter<OrderDeliveryEntity> {
    private static final String TAG = OrderDeliveryEntity_TypeAdapter.class.getSimpleName() + "TAG";
    private StringBuilder sb;

    /**
     * Reports only the exception's message; a null message is concatenated as the text "null".
     */
    private void logFieldError(String field, Exception ex) {
        logFieldError(field, ex.getMessage());
    }

    /**
     * Sends one report per failed field, naming the fully qualified field path so the key can be
     * located; parsing continues after the call.
     */
    private void logFieldError(String field, String detail) {
        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDeliveryEntity."
                + field + "\n" + detail);
    }

    @Override
    public void write(JsonWriter writer, OrderDeliveryEntity verify) throws IOException {
        // A null entity becomes a JSON null rather than an empty object.
        if (verify == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // String and number fields are always emitted; a null String is written as JSON null,
        // which read turns back into the "" default.
        writer.name("deliveryTypeText").value(verify.label);
        writer.name("deliveryMethodType").value(verify.type);
        // Nested objects are omitted entirely when null, so a reader sees the key as absent and
        // keeps its seeded default.
        if (verify.extra != null) {
            writer.name("deliveryMethodTag");
            TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class).write(writer, verify.extra);
        }
        writer.name("deliveryMethodRemark").value(verify.description);
        writer.name("expectedArrivedEta").value(verify.startTime);
        writer.name("expectedArrivedTitle").value(verify.timeText);
        if (verify.startTimeOffset != null) {
            writer.name("expectedArrivedEtaOffsetInfo");
            TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(writer, verify.startTimeOffset);
        }
        writer.name("completeTime").value(verify.endTime);
        writer.name("completeTimeTitle").value(verify.tip);
        if (verify.endTimeOffset != null) {
            writer.name("completeTimeOffsetInfo");
            TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(writer, verify.endTimeOffset);
        }
        writer.endObject();
    }
    
    @Override
    public OrderDeliveryEntity readNullable(JsonReader reader) throws IOException {
        // Passing true makes any failure that escapes the field loop return null instead of a
        // default-filled entity.
        return this.read(reader, true);
    }
    
    @Override
    public OrderDeliveryEntity read(JsonReader reader, boolean nullable) throws IOException {
        // Every field is seeded before parsing, so keys missing from the JSON keep these values:
        // "" for text and -1 for type and both times.
        OrderDeliveryEntity entity = new OrderDeliveryEntity();
        
        entity.label = "";
        entity.type = -1;
        // The nested fields start as whatever the registered adapter returns for a null reader;
        // the same adapter instance is reused later when the key is present.
        final TypeAdapter<OrderStatusEntity2> adapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
        entity.extra =  adapter.read(null);
        
        entity.description = "";
        entity.startTime = -1L;
        entity.timeText = "";
        final TypeAdapter<TimeOffsetInfoEntity> adapter1 = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        entity.startTimeOffset =  adapter1.read(null);
        
        entity.endTime = -1L;
        entity.tip = "";
        final TypeAdapter<TimeOffsetInfoEntity> adapter2 = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        entity.endTimeOffset =  adapter2.read(null);
        
        // A null reader skips parsing and returns the seeded entity, which is what this adapter
        // yields when another adapter calls read(null) on it.
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    // Each key overwrites its field, so a duplicated key leaves the last parsed
                    // value.
                    switch (reader.nextName()) {
                        case "deliveryTypeText": {
                            try {
                                // A JSON null is consumed and leaves the "" default rather than
                                // storing null.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.label = reader.nextString();
                                }
                            } catch (Exception ex) {
                                this.logFieldError("deliveryTypeText", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "deliveryMethodType": {
                            try {
                                // There is no null check here, so a JSON null or a non-integer
                                // such as 1.5 throws, is logged, and type stays -1.
                                entity.type = reader.nextInt();
                            } catch (Exception ex) {
                                this.logFieldError("deliveryMethodType", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "deliveryMethodTag": {
                            try {
                                final JsonToken peek = reader.peek();
                                // Unlike the string fields, a null for a nested object is reported
                                // as an error, though the seeded default is kept.
                                if (peek == JsonToken.NULL) {
                                    this.logFieldError("deliveryMethodTag", "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (peek == JsonToken.BEGIN_OBJECT) {
                                    entity.extra =  adapter.read(reader);
                                } else {
                                    this.logFieldError("deliveryMethodTag", "Expected JSONObject but was " + peek);
                                    reader.skipValue();
                                }
                            } catch (Exception ex) {
                                this.logFieldError("deliveryMethodTag", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "deliveryMethodRemark": {
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.description = reader.nextString();
                                }
                            } catch (Exception ex) {
                                this.logFieldError("deliveryMethodRemark", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "expectedArrivedEta": {
                            try {
                                // Longs follow the same rule as deliveryMethodType: null or
                                // unparsable input is logged and startTime keeps -1.
                                entity.startTime = reader.nextLong();
                            } catch (Exception ex) {
                                this.logFieldError("expectedArrivedEta", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "expectedArrivedTitle": {
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.timeText = reader.nextString();
                                }
                            } catch (Exception ex) {
                                this.logFieldError("expectedArrivedTitle", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "expectedArrivedEtaOffsetInfo": {
                            try {
                                final JsonToken peek = reader.peek();
                                if (peek == JsonToken.NULL) {
                                    this.logFieldError("expectedArrivedEtaOffsetInfo", "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (peek == JsonToken.BEGIN_OBJECT) {
                                    entity.startTimeOffset =  adapter1.read(reader);
                                } else {
                                    this.logFieldError("expectedArrivedEtaOffsetInfo", "Expected JSONObject but was " + peek);
                                    reader.skipValue();
                                }
                            } catch (Exception ex) {
                                this.logFieldError("expectedArrivedEtaOffsetInfo", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "completeTime": {
                            try {
                                entity.endTime = reader.nextLong();
                            } catch (Exception ex) {
                                this.logFieldError("completeTime", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "completeTimeTitle": {
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.tip = reader.nextString();
                                }
                            } catch (Exception ex) {
                                this.logFieldError("completeTimeTitle", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        case "completeTimeOffsetInfo": {
                            try {
                                final JsonToken peek = reader.peek();
                                if (peek == JsonToken.NULL) {
                                    this.logFieldError("completeTimeOffsetInfo", "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (peek == JsonToken.BEGIN_OBJECT) {
                                    entity.endTimeOffset =  adapter2.read(reader);
                                } else {
                                    this.logFieldError("completeTimeOffsetInfo", "Expected JSONObject but was " + peek);
                                    reader.skipValue();
                                }
                            } catch (Exception ex) {
                                this.logFieldError("completeTimeOffsetInfo", ex);
                                reader.skipValue();
                            }
                            continue;
                        }
                        // Unknown keys are skipped without any report.
                        default: {
                            reader.skipValue();
                            continue;
                        }
                    }
                }
                // The catch below handles failures outside the per-field handling, such as a
                // top-level value that is not an object or a stream that ends early.
                reader.endObject();
            } catch (Exception ex) {
                // Example: given a JSON array, beginObject throws; readNullable then returns null,
                // while read returns the seeded entity, both after skipping the array. An
                // IOException from skipValue itself propagates to the caller.
                if (nullable) {
                    reader.skipValue();
                    return (OrderDeliveryEntity)null;
                }
                reader.skipValue();
            }
        }
        return entity;
    }

    @Override
    public OrderDeliveryEntity read(JsonReader reader) throws IOException {
        // Structural failures fall back to the seeded entity here instead of null.
        return this.read(reader, false);
    }
}
