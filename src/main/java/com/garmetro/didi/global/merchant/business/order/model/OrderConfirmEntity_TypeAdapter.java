/*
 * Converts OrderConfirmEntity to and from JSON through Gson's streaming reader and writer, as two
 * arrays: confirmedIds holds strings and failIds holds OrderConfirmFailEntity objects, whose
 * elements go through the adapter fetched from TypeAdapterRegistry. Reading is lenient. A field of
 * the wrong kind, or an element that fails to parse, is reported through JsonParseErrorReporter
 * and skipped, so the rest of the object still loads. readNullable and the one-argument read both
 * delegate to read(reader, nullable). Those two differ only in what a failure of the whole object
 * returns: null, or the partly filled entity.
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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderConfirmEntity_TypeAdapter extends NullableTypeAdapter<OrderConfirmEntity> {

    private StringBuilder sb;

    private static final String TAG =
            "OrderConfirmEntity_TypeAdapterTAG";

    @Override
    public void write(JsonWriter jsonWriter, OrderConfirmEntity orderConfirmEntity)
            throws IOException {
        // A null entity is written as a JSON null, not as an empty object.
        if (orderConfirmEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null list leaves its key out entirely, while an empty list is written as []. A null
        // string inside the list is written by JsonWriter as a JSON null.
        if (orderConfirmEntity.confirmedIds != null) {
            jsonWriter.name("confirmedIds").beginArray();
            for (String str : orderConfirmEntity.confirmedIds) {
                jsonWriter.value(str);
            }
            jsonWriter.endArray();
        }
        if (orderConfirmEntity.failIds != null) {
            jsonWriter.name("failIds").beginArray();
            // The element adapter is looked up once for the whole list, not once per element.
            TypeAdapter failAdapter = TypeAdapterRegistry.getAdapter(OrderConfirmFailEntity.class);
            for (OrderConfirmFailEntity failEntity : orderConfirmEntity.failIds) {
                failAdapter.write(jsonWriter, failEntity);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    /**
     * 读取方法,解析失败时返回 null
     */
    @Override
    public OrderConfirmEntity readNullable(JsonReader jsonReader)
            throws IOException {
        // Passing true means a failure of the whole object gives null instead of a partly filled
        // entity.
        return read(jsonReader, true);
    }

    /**
     * 原始读取方法
     *
     * @param nullable 是否允许返回为空
     */
    @Override
    public OrderConfirmEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        OrderConfirmEntity orderConfirmEntity = new OrderConfirmEntity();
        // confirmedIds starts as an empty list, so a returned entity never has it null, even when
        // the key is absent or null. failIds is not preset here and keeps whatever the constructor
        // left until a JSON array arrives.
        orderConfirmEntity.confirmedIds = new ArrayList();
        TypeAdapter failAdapter = TypeAdapterRegistry.getAdapter(OrderConfirmFailEntity.class);
        // A null reader skips parsing entirely and returns the default entity with an empty
        // confirmedIds.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // 65535 is the char value used for "no known field". Any name other than the
                    // two matched below keeps it, and its value is skipped.
                    char fieldIndex = 65535;
                    // The hashCode comparison only narrows the candidates, and equals() makes the
                    // final match. A different name that happens to share a hash still falls
                    // through to skipValue.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1086616902) {
                        if (hashCode == 2102340313 && nextName.equals("confirmedIds")) {
                            fieldIndex = 0;
                        }
                    } else if (nextName.equals("failIds")) {
                        fieldIndex = 1;
                    }
                    if (fieldIndex == 0) {
                        try {
                            com.google.gson.stream.JsonToken peek = jsonReader.peek();
                            // Unlike failIds, a JSON null here is reported as an error. It is
                            // consumed and the empty list stays in place.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity.confirmedIds" + "\n" + "Expected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_ARRAY) {
                                String str = "\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity.confirmedIds" + "\n" + "Expected JSONArray but was " + peek;
                                JsonParseErrorReporter.report(str);
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                while (true) {
                                    if (!jsonReader.hasNext()) {
                                        break;
                                    }
                                    try {
                                        // nextString also accepts numbers, so [7, "a"] gives ["7",
                                        // "a"]. A JSON null or a nested object makes nextString
                                        // throw; that element is reported and skipped, and later
                                        // elements still load.
                                        orderConfirmEntity.confirmedIds.add(jsonReader.nextString());
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity.confirmedIds" + "\n" + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity.confirmedIds" + "\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex != 1) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            com.google.gson.stream.JsonToken peek = jsonReader.peek();
                            if (peek == JsonToken.NULL) {
                                // A JSON null for failIds is consumed silently, and the field
                                // keeps its previous value.
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity.failIds" + "\n" + "Expected JSONArray but was " + peek);
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                // The list is attached to the entity before it is filled, so
                                // elements read before a later failure are kept.
                                ArrayList arrayList = new ArrayList();
                                orderConfirmEntity.failIds = arrayList;
                                while (true) {
                                    if (!jsonReader.hasNext()) {
                                        break;
                                    }
                                    try {
                                        // An element whose read throws is reported and skipped,
                                        // and the loop continues with the next element.
                                        arrayList.add(failAdapter.read(jsonReader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity.failIds" + "\n" + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity.failIds" + "\n" + e.getMessage());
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
        return orderConfirmEntity;
    }

    /**
     * 原始读取方法
     * 不允许返回的为空
     */
    @Override
    public OrderConfirmEntity read(JsonReader jsonReader) throws IOException {
        // Passing false means a failure of the whole object still returns the entity as filled so
        // far.
        return read(jsonReader, false);
    }
}
