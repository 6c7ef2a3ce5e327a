/*
 * Converts a subsidy description between JSON and its model: display text, an int flag, a title,
 * tips, a list of string tags and a detailList whose entries have the same type as the parent.
 * Writing always emits the three strings and the flag, and emits each list only when it is
 * non-null, delegating detailList entries to the adapter registered for the same type. Reading
 * fills every field with a default first, then matches each key and parses it in its own try
 * block. A bad field is reported through JsonParseErrorReporter and skipped, so the rest still
 * loads.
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

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class OrderInfoPriceEntity_TypeAdapter extends NullableTypeAdapter<OrderSubsidyInfo> {
    private static final String TAG = "OrderInfoPriceEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * The string fields go through JsonWriter.value(String), which writes a JSON null for a null
     * string, so those keys are always present; the lists are left out entirely when null.
     */
    @Override
    public void write(JsonWriter jsonWriter, OrderSubsidyInfo orderSubsidyInfo) throws IOException {
        if (orderSubsidyInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("displayText").value(orderSubsidyInfo.displayText);
        jsonWriter.name("isHaveSubsidy").value(orderSubsidyInfo.isHaveSubsidy);
        if (orderSubsidyInfo.detailList != null) {
            jsonWriter.name("detailList").beginArray();
            // Each nested entry is written by the registry's adapter for this same type, which
            // recurses once per nesting level.
            TypeAdapter<OrderSubsidyInfo> typeAdapter = TypeAdapterRegistry.getAdapter(OrderSubsidyInfo.class);
            for (OrderSubsidyInfo value : orderSubsidyInfo.detailList) {
                typeAdapter.write(jsonWriter, value);
            }
            jsonWriter.endArray();
        }
        jsonWriter.name("title").value(orderSubsidyInfo.title);
        jsonWriter.name("tips").value(orderSubsidyInfo.tips);
        if (orderSubsidyInfo.tags != null) {
            jsonWriter.name("tags").beginArray();
            for (String value2 : orderSubsidyInfo.tags) {
                jsonWriter.value(value2);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    /**
     * Passing true turns a malformed object into a null result rather than a partly filled one.
     */
    @Override
    public OrderSubsidyInfo readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderSubsidyInfo read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    /**
     * A null reader yields the all-default object regardless of returnNull.
     */
    @Override
    public OrderSubsidyInfo read(JsonReader jsonReader, boolean returnNull) throws IOException {
        OrderSubsidyInfo orderSubsidyInfo = new OrderSubsidyInfo();
        // The defaults are empty strings for the text fields, -1 for the flag when it is absent or
        // unreadable, and empty lists, so a reply with no keys still gives an object whose fields
        // are all non-null.
        orderSubsidyInfo.displayText = "";
        orderSubsidyInfo.isHaveSubsidy = -1;
        orderSubsidyInfo.detailList = new ArrayList();
        TypeAdapter<OrderSubsidyInfo> typeAdapter = TypeAdapterRegistry.getAdapter(OrderSubsidyInfo.class);
        orderSubsidyInfo.title = "";
        orderSubsidyInfo.tips = "";
        orderSubsidyInfo.tags = new ArrayList();
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (true) {
                    if (!jsonReader.hasNext()) {
                        break;
                    }
                    String nextName = jsonReader.nextName();
                    int c2;
                    // The case order here differs from the numbering. The branches below act on
                    // c2, not on the case position, and any key not listed falls to -1 and is
                    // skipped.
                    switch (nextName) {
                        case "displayText":
                            c2 = 0;
                            break;
                        case "isHaveSubsidy":
                            c2 = 1;
                            break;
                        case "tags":
                            c2 = 5;
                            break;
                        case "tips":
                            c2 = 4;
                            break;
                        case "title":
                            c2 = 3;
                            break;
                        case "detailList":
                            c2 = 2;
                            break;
                        default:
                            c2 = -1;
                            break;
                    }
                    if (c2 == 0) {
                        try {
                            // A JSON null for a string field is consumed silently and leaves the
                            // "" default in place, unlike the list fields, where null is reported.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                // Gson's nextString also returns numbers as their text, so 12
                                // becomes "12"; a boolean or an object throws and is reported.
                                orderSubsidyInfo.displayText = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.displayText\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (c2 == 1) {
                        try {
                            // nextInt takes an integer or a numeric string. A value such as 1.5,
                            // null or true throws and is reported, leaving -1 or the value from an
                            // earlier isHaveSubsidy key.
                            orderSubsidyInfo.isHaveSubsidy = jsonReader.nextInt();
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.isHaveSubsidy\n" + e2.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (c2 == 2) {
                        try {
                            JsonToken peek = jsonReader.peek();
                            // A null detailList is reported as an error and consumed, and the list
                            // stays empty; a value that is not an array is reported and skipped
                            // whole.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.detailList\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.detailList\nExpected JSONArray but was " + peek);
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    try {
                                        // Each entry is parsed by the registered adapter for this
                                        // type and added on its own, so one malformed entry is
                                        // reported and skipped while its siblings are kept.
                                        orderSubsidyInfo.detailList.add(typeAdapter.read(jsonReader));
                                    } catch (Exception e3) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.detailList\n" + e3.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e4) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.detailList\n" + e4.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (c2 == 3) {
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                // Later keys overwrite earlier ones, so two title keys leave the
                                // second value.
                                orderSubsidyInfo.title = jsonReader.nextString();
                            }
                        } catch (Exception e5) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.title\n" + e5.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (c2 == 4) {
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                orderSubsidyInfo.tips = jsonReader.nextString();
                            }
                        } catch (Exception e6) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.tips\n" + e6.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (c2 == 5) {
                        try {
                            JsonToken peek2 = jsonReader.peek();
                            // Tags follow the same rules as detailList for null and non-array
                            // values.
                            if (peek2 == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.tags\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek2 != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.tags\nExpected JSONArray but was " + peek2);
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    try {
                                        // Each tag must be a string or a number. A null or nested
                                        // element inside the array makes nextString throw and is
                                        // reported, and only that element is dropped, so ["a",
                                        // null, "b"] gives two tags.
                                        orderSubsidyInfo.tags.add(jsonReader.nextString());
                                    } catch (Exception e7) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.tags\n" + e7.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e8) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderInfoPriceEntity.tags\n" + e8.getMessage());
                            jsonReader.skipValue();
                        }
                    } else {
                        // Unknown keys are skipped along with their whole value, so extra fields
                        // do not break the parse.
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return orderSubsidyInfo;
            } catch (Exception unused) {
                // malformed object: skip what is left of it below
            }
            // Reached only when an exception escapes the key loop, for example when the value is
            // not an object or a field's own skipValue fails; skipValue then discards whatever
            // value the reader is at.
            if (returnNull) {
                jsonReader.skipValue();
                return null;
            }
            // Here the caller still receives the object, with its defaults and any fields that
            // were parsed before the failure.
            jsonReader.skipValue();
        }
        return orderSubsidyInfo;
    }
}
