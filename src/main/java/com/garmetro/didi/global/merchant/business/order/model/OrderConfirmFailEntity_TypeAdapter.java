/*
 * Converts OrderConfirmFailEntity to and from a flat JSON object with the keys orderId, errno,
 * errmsg and type. Writing always emits all four keys. Reading starts from defaults and overwrites
 * only the keys that are present and parse; each bad value is reported through
 * JsonParseErrorReporter and skipped. Both read overloads and readNullable meet in read(reader,
 * nullable), which decides whether a failure of the whole object returns null or the partly filled
 * entity.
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
public final class OrderConfirmFailEntity_TypeAdapter extends NullableTypeAdapter<OrderConfirmFailEntity> {

    private StringBuilder sb;

    private static final String TAG =
            "OrderConfirmFailEntity_TypeAdapterTAG";

    @Override
    public void write(JsonWriter jsonWriter, OrderConfirmFailEntity orderConfirmFailEntity)
            throws IOException {
        // A null entity is written as a JSON null.
        if (orderConfirmFailEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("orderId").value(orderConfirmFailEntity.orderId);
        // errno and type are cast to long for JsonWriter.value(long). A null orderId or errmsg is
        // written as a JSON null.
        jsonWriter.name("errno").value((long) orderConfirmFailEntity.errno);
        jsonWriter.name("errmsg").value(orderConfirmFailEntity.errmsg);
        jsonWriter.name("type").value((long) orderConfirmFailEntity.type);
        jsonWriter.endObject();
    }

    /**
     * 读取方法,解析失败时返回 null
     */
    @Override
    public OrderConfirmFailEntity readNullable(JsonReader jsonReader)
            throws IOException {
        return read(jsonReader, true);
    }

    /**
     * 原始读取方法
     *
     * @param nullable 是否允许返回为空
     */
    @Override
    public OrderConfirmFailEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        OrderConfirmFailEntity orderConfirmFailEntity = new OrderConfirmFailEntity();
        // These defaults stay for any missing key. Parsing only ever assigns orderId and errmsg
        // from nextString, so they never come out null. errno stays -1 unless the JSON supplies a
        // value that nextInt accepts.
        orderConfirmFailEntity.orderId = "";
        orderConfirmFailEntity.errno = -1;
        orderConfirmFailEntity.errmsg = "";
        orderConfirmFailEntity.type = 0;
        // A null reader returns the all-default entity without reading anything.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // 65535 means "no known field". Unknown keys keep it and have their values
                    // skipped.
                    char fieldIndex = 65535;
                    String nextName = jsonReader.nextName();
                    // The hash comparisons only select a candidate among the four names, and
                    // equals() confirms the match. A name that collides without being equal keeps
                    // the sentinel.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1207110391) {
                        if (hashCode != 3575610) {
                            if (hashCode != -1294637060) {
                                if (hashCode == 96784870 && nextName.equals("errno")) {
                                    fieldIndex = 1;
                                }
                            } else if (nextName.equals("errmsg")) {
                                fieldIndex = 2;
                            }
                        } else if (nextName.equals("type")) {
                            fieldIndex = 3;
                        }
                    } else if (nextName.equals("orderId")) {
                        fieldIndex = 0;
                    }
                    if (fieldIndex == 0) {
                        try {
                            // A JSON null keeps the empty-string default and is not reported. A
                            // number is accepted as text, so 123 becomes "123".
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                orderConfirmFailEntity.orderId = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmFailEntity.orderId" + "\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex != 1) {
                        if (fieldIndex != 2) {
                            if (fieldIndex != 3) {
                                // An unknown key has its value skipped, whatever the type of that
                                // value.
                                jsonReader.skipValue();
                            } else {
                                try {
                                    // nextInt accepts a number or a numeric string, so "2" gives
                                    // 2. A fraction such as 2.5, or a JSON null, throws; it is
                                    // reported and consumed by skipValue, and type stays 0.
                                    orderConfirmFailEntity.type = jsonReader.nextInt();
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmFailEntity.type" + "\n" + e.getMessage());
                                    jsonReader.skipValue();
                                }
                            }
                        } else {
                            try {
                                // As with orderId, a JSON null here leaves the empty-string
                                // default without a report.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderConfirmFailEntity.errmsg = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmFailEntity.errmsg" + "\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            // This follows the same rules as type, except that a rejected value
                            // leaves errno at -1.
                            orderConfirmFailEntity.errno = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmFailEntity.errno" + "\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e) {
                // Errors that escape the per-field handlers, such as a top-level value that is not
                // an object, end up here. With nullable the result is null; otherwise it is the
                // entity filled so far.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderConfirmFailEntity;
    }

    /**
     * 原始读取方法
     * 不允许返回的为空
     */
    @Override
    public OrderConfirmFailEntity read(JsonReader jsonReader) throws IOException {
        // Delegates with nullable false, so a failure of the whole object still yields an entity.
        return read(jsonReader, false);
    }
}
