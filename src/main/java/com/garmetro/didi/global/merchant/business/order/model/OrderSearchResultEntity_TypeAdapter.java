/*
 * Converts an OrderListModel to and from a JSON object with two keys. "searchResult" is an array
 * of OrderListItemEntity stored in items, and "gatedLaunch" is an object stored in actionInfo.
 * Element and nested-object conversion is delegated to adapters fetched from TypeAdapterRegistry,
 * once per read, before the key loop. Problems under either key are reported to
 * JsonParseErrorReporter and skipped, and the nullable flag passed by readNullable or read decides
 * what a structural failure returns.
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
import com.garmetro.didi.global.merchant.business.common.entity.GuideVersion;
import com.garmetro.didi.global.merchant.business.common.entity.GrayEntity_TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderSearchResultEntity_TypeAdapter extends NullableTypeAdapter<OrderListModel> {

    private static final String TAG = "OrderSearchResultEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public final void write(JsonWriter jsonWriter, OrderListModel orderListModel) throws IOException {
        if (orderListModel == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null items list or a null actionInfo leaves out its key. Reading that back gives an
        // empty items list, and this adapter never assigns actionInfo.
        if (orderListModel.items != null) {
            jsonWriter.name("searchResult").beginArray();
            TypeAdapter typeAdapter = TypeAdapterRegistry.getAdapter(OrderListItemEntity.class);
            for (OrderListItemEntity next : orderListModel.items) {
                typeAdapter.write(jsonWriter, next);
            }
            jsonWriter.endArray();
        }
        if (orderListModel.actionInfo != null) {
            jsonWriter.name("gatedLaunch");
            // The GuideVersion adapter writes right after the name, so it must emit exactly one
            // JSON value.
            TypeAdapterRegistry.getAdapter(GuideVersion.class).write(jsonWriter, orderListModel.actionInfo);
        }
        jsonWriter.endObject();
    }

    @Override
    public OrderListModel readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public final OrderListModel read(JsonReader jsonReader, boolean nullable) throws IOException {
        OrderListModel orderListModel = new OrderListModel();
        // Items starts empty, so an absent, null or malformed "searchResult" still leaves a usable
        // empty list.
        orderListModel.items = new ArrayList();
        TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(OrderListItemEntity.class);
        // This adapter is cast to GrayEntity_TypeAdapter when used, so the registry must return
        // that type for GuideVersion. Otherwise the cast throws, and the error is reported and the
        // value skipped.
        TypeAdapter gatedLaunchAdapter = TypeAdapterRegistry.getAdapter(GuideVersion.class);
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // c is 0 for "searchResult", 1 for "gatedLaunch", and stays 65535 for any
                    // other key, which is skipped.
                    char c = 65535;
                    int hashCode = nextName.hashCode();
                    if (hashCode != -740426228) {
                        if (hashCode == 77872101 && nextName.equals("searchResult")) {
                            c = 0;
                        }
                    } else if (nextName.equals("gatedLaunch")) {
                        c = 1;
                    }
                    if (c != 0) {
                        if (c != 1) {
                            jsonReader.skipValue();
                        } else {
                            try {
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    // A null gatedLaunch is accepted silently, unlike a null
                                    // searchResult, which is reported.
                                    jsonReader.nextNull();
                                } else if (peek == JsonToken.BEGIN_OBJECT) {
                                    // readNullable is used, so a nested object that fails as a
                                    // whole sets actionInfo to null rather than to a half-filled
                                    // value.
                                    orderListModel.actionInfo = ((GrayEntity_TypeAdapter) gatedLaunchAdapter).readNullable(jsonReader);
                                } else {
                                    // Example: "gatedLaunch":[] reports "Expected JSONObject but
                                    // was BEGIN_ARRAY" and skips the whole array.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSearchResultEntity.gatedLaunch\nExpected JSONObject but was " + String.valueOf(peek));
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSearchResultEntity.gatedLaunch\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            JsonToken peek2 = jsonReader.peek();
                            if (peek2 == JsonToken.NULL) {
                                // Example: {"searchResult":null} reports the error, consumes the
                                // null and leaves items empty.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSearchResultEntity.searchResult\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek2 != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSearchResultEntity.searchResult\nExpected JSONArray but was " + String.valueOf(peek2));
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    try {
                                        // A failing element is reported and skipped, and the
                                        // elements before and after it are kept.
                                        orderListModel.items.add((OrderListItemEntity) itemAdapter.read(jsonReader));
                                    } catch (Exception e2) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSearchResultEntity.searchResult\n" + e2.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e3) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSearchResultEntity.searchResult\n" + e3.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception ex) {
                // With nullable the caller gets null. Otherwise the model comes back with whatever
                // items and actionInfo were read before the failure.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderListModel;
    }

    @Override
    public OrderListModel read(JsonReader jsonReader) throws IOException {
        // Non-nullable entry point: it returns the partly filled model rather than null.
        return read(jsonReader, false);
    }
}
