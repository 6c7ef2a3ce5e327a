/*
 * Converts OrderCountDownInfoEntity to and from JSON. startTime and endTime appear under the keys
 * startTs and endTs and are handed to the TimeOffsetInfoEntity adapter taken from
 * TypeAdapterRegistry. Reading seeds both times with what that adapter returns for a null reader,
 * and replaces them only when the key holds a JSON object. countDown is accepted as a boolean, a
 * string or a number. Bad values are reported through JsonParseErrorReporter and skipped field by
 * field. read(reader, nullable), which sits behind readNullable and the one-argument read, decides
 * whether a failure of the whole object yields null or the partly filled entity.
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

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderCountDownInfoEntity_TypeAdapter extends NullableTypeAdapter<OrderCountDownInfoEntity> {

    private StringBuilder sb;

    private static final String TAG =
            "OrderCountDownInfoEntity_TypeAdapterTAG";

    @Override
    public void write(JsonWriter jsonWriter, OrderCountDownInfoEntity orderCountDownInfoEntity)
            throws IOException {
        // A null entity is written as a JSON null.
        if (orderCountDownInfoEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null start or end time leaves its key out. countDown is always written, as a JSON
        // boolean.
        if (orderCountDownInfoEntity.startTime != null) {
            jsonWriter.name("startTs");
            // The registry is queried separately for each time field on write.
            TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(jsonWriter, orderCountDownInfoEntity.startTime);
        }
        if (orderCountDownInfoEntity.endTime != null) {
            jsonWriter.name("endTs");
            TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(jsonWriter, orderCountDownInfoEntity.endTime);
        }
        jsonWriter.name("countDown").value(orderCountDownInfoEntity.countDown);
        jsonWriter.endObject();
    }

    /**
     * 读取方法,解析失败时返回 null
     */
    @Override
    public OrderCountDownInfoEntity readNullable(JsonReader jsonReader)
            throws IOException {
        return read(jsonReader, true);
    }

    /**
     * 原始读取方法
     *
     * @param nullable 是否允许返回为空
     */
    @Override
    public OrderCountDownInfoEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        OrderCountDownInfoEntity orderCountDownInfoEntity = new OrderCountDownInfoEntity();
        // The defaults come from calling the TimeOffsetInfoEntity adapter with a null reader. A
        // missing startTs or endTs therefore leaves whatever that adapter produces for no input,
        // which is not necessarily null.
        TypeAdapter startAdapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        orderCountDownInfoEntity.startTime = (TimeOffsetInfoEntity) startAdapter.read(null);
        TypeAdapter endAdapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        orderCountDownInfoEntity.endTime = (TimeOffsetInfoEntity) endAdapter.read(null);
        // countDown stays false unless the JSON supplies a value that turns it true.
        orderCountDownInfoEntity.countDown = false;
        // With a null reader the seeded defaults are returned unchanged.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    char fieldIndex = 65535;
                    // countDownValue is reset for every name, so a numeric countDown is always
                    // evaluated starting from false.
                    boolean countDownValue = false;
                    String nextName = jsonReader.nextName();
                    // The hash checks narrow the name to one of three candidates, and equals()
                    // confirms it. Anything else keeps the sentinel 65535 and is skipped.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1897185663) {
                        if (hashCode != 96651450) {
                            if (hashCode == 1351273041 && nextName.equals("countDown")) {
                                fieldIndex = 2;
                            }
                        } else if (nextName.equals("endTs")) {
                            fieldIndex = 1;
                        }
                    } else if (nextName.equals("startTs")) {
                        fieldIndex = 0;
                    }
                    if (fieldIndex == 0) {
                        try {
                            com.google.gson.stream.JsonToken peek = jsonReader.peek();
                            // A JSON null for startTs is reported and consumed, and startTime
                            // keeps its seeded default.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderCountDownInfoEntity.startTs" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_OBJECT) {
                                String str = "\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderCountDownInfoEntity.startTs" + "\n" + "Expected JSONObject but was " + peek;
                                JsonParseErrorReporter.report(str);
                                jsonReader.skipValue();
                            } else {
                                // This is the only place where the JSON replaces the seeded start
                                // time.
                                orderCountDownInfoEntity.startTime = (TimeOffsetInfoEntity) startAdapter.read(jsonReader);
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderCountDownInfoEntity.startTs" + "\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex != 1) {
                        if (fieldIndex != 2) {
                            // fieldIndex is none of 0, 1 or 2, which means an unknown key, so its
                            // value is discarded.
                            jsonReader.skipValue();
                        } else {
                            try {
                                com.google.gson.stream.JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    // A JSON null keeps false and is not reported.
                                    jsonReader.nextNull();
                                } else if (peek == JsonToken.STRING) {
                                    // Boolean.parseBoolean ignores case and returns true only for
                                    // "true". So "TRUE" gives true, while "yes" or "1" gives
                                    // false.
                                    orderCountDownInfoEntity.countDown = Boolean.parseBoolean(jsonReader.nextString());
                                } else if (peek == JsonToken.NUMBER) {
                                    // Any nonzero integer means true, so 0 gives false and 5 gives
                                    // true. A fraction such as 1.5 makes nextInt throw; the value
                                    // is then reported and skipped.
                                    if (jsonReader.nextInt() != 0) {
                                        countDownValue = true;
                                    }
                                    orderCountDownInfoEntity.countDown = countDownValue;
                                } else {
                                    // All remaining tokens go to nextBoolean, which accepts only a
                                    // JSON boolean. An array or object makes it throw, and the
                                    // catch below skips the value.
                                    orderCountDownInfoEntity.countDown = jsonReader.nextBoolean();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderCountDownInfoEntity.countDown" + "\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        // endTs follows the same rules as startTs, with a reported null, a
                        // reported non-object and a parsed object, but it writes to endTime.
                        try {
                            com.google.gson.stream.JsonToken peek = jsonReader.peek();
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderCountDownInfoEntity.endTs" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_OBJECT) {
                                String str = "\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderCountDownInfoEntity.endTs" + "\n" + "Expected JSONObject but was " + peek;
                                JsonParseErrorReporter.report(str);
                                jsonReader.skipValue();
                            } else {
                                orderCountDownInfoEntity.endTime = (TimeOffsetInfoEntity) endAdapter.read(jsonReader);
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderCountDownInfoEntity.endTs" + "\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e) {
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderCountDownInfoEntity;
    }

    /**
     * 原始读取方法
     * 不允许返回的为空
     */
    @Override
    public OrderCountDownInfoEntity read(JsonReader jsonReader) throws IOException {
        // Delegates with nullable false, so a failure of the whole object still yields an entity.
        return read(jsonReader, false);
    }
}
