/*
 * Converts OrderRefundEntity to and from a JSON object with the Gson streaming API, handing nested
 * values to adapters looked up in TypeAdapterRegistry: dish items, an after-sale reason, and two
 * lists of lists holding subsidy info and fee settlement prices. For a non-null entity, writing
 * emits the three scalar keys on every call and each nested key only when its field is non-null.
 * Both public read methods call the three-argument read, which sets defaults first and then
 * overwrites fields key by key. Every nested level catches its own exceptions, reports them
 * through JsonParseErrorReporter and skips the offending value, so a bad element loses only that
 * element rather than the whole object.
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
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderRefundEntity_TypeAdapter extends NullableTypeAdapter<OrderRefundEntity> {
    private static final String TAG = "OrderRefundEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, OrderRefundEntity orderRefundEntity) throws IOException {
        // A null entity is written as JSON null rather than an empty object.
        if (orderRefundEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The scalar keys are written on every call; only the list and object keys below depend on
        // null checks.
        jsonWriter.name("applyId").value(orderRefundEntity.applyId);
        jsonWriter.name("applyRefundTs").value(orderRefundEntity.applyRefundTs);
        jsonWriter.name("refundActionType").value(orderRefundEntity.refundActionType);
        // A null applyItems leaves the key out entirely, while an empty list writes an empty
        // array.
        if (orderRefundEntity.applyItems != null) {
            jsonWriter.name("applyItems").beginArray();
            // The element adapter is fetched once per array rather than once per element.
            TypeAdapter<OrderDishesItemEntity> dishesItemAdapter = TypeAdapterRegistry.getAdapter(OrderDishesItemEntity.class);
            for (OrderDishesItemEntity orderDishesItemEntity : orderRefundEntity.applyItems) {
                dishesItemAdapter.write(jsonWriter, orderDishesItemEntity);
            }
            jsonWriter.endArray();
        }
        if (orderRefundEntity.applyReasonInfo != null) {
            jsonWriter.name("applyReasonInfo");
            // The name call must come before the nested write so the reason object becomes the
            // value of applyReasonInfo.
            TypeAdapterRegistry.getAdapter(OrderAfterSaleReasonEntity.class).write(jsonWriter, orderRefundEntity.applyReasonInfo);
        }
        // Nested lists are written as arrays of arrays; a null inner list is written as JSON null
        if (orderRefundEntity.priceList != null) {
            jsonWriter.name("priceList").beginArray();
            TypeAdapter<OrderSubsidyInfo> subsidyAdapter = TypeAdapterRegistry.getAdapter(OrderSubsidyInfo.class);
            for (List<OrderSubsidyInfo> group : orderRefundEntity.priceList) {
                if (group == null) {
                    jsonWriter.nullValue();
                    continue;
                }
                jsonWriter.beginArray();
                for (OrderSubsidyInfo info : group) {
                    subsidyAdapter.write(jsonWriter, info);
                }
                jsonWriter.endArray();
            }
            jsonWriter.endArray();
        }
        // settlementList uses the same array-of-arrays shape as priceList, with the settlement
        // price adapter writing the inner elements.
        if (orderRefundEntity.settlementList != null) {
            jsonWriter.name("settlementList").beginArray();
            TypeAdapter<OrderFeeSettlePriceEntity> settleAdapter = TypeAdapterRegistry.getAdapter(OrderFeeSettlePriceEntity.class);
            for (List<OrderFeeSettlePriceEntity> group : orderRefundEntity.settlementList) {
                if (group == null) {
                    jsonWriter.nullValue();
                    continue;
                }
                jsonWriter.beginArray();
                for (OrderFeeSettlePriceEntity price : group) {
                    settleAdapter.write(jsonWriter, price);
                }
                jsonWriter.endArray();
            }
            jsonWriter.endArray();
        }
        // The closing brace is written last, after every optional key, so the object is complete
        // even when all lists are null.
        jsonWriter.endObject();
    }

    @Override
    public OrderRefundEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderRefundEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public OrderRefundEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        // Set to 0 through 6 for the seven known keys; 65535, the largest char value, marks an
        // unknown key and reaches the final skip.
        char fieldIndex;
        OrderRefundEntity orderRefundEntity = new OrderRefundEntity();
        // Defaults: applyId is the empty string, both numbers are -1 and applyItems is an empty
        // list, so a missing key leaves these values; applyReasonInfo, priceList and
        // settlementList stay as the constructor left them.
        orderRefundEntity.applyId = "";
        orderRefundEntity.applyRefundTs = -1L;
        orderRefundEntity.refundActionType = -1;
        // Because applyItems exists before any key is read, a repeated applyItems key appends to
        // the same list instead of replacing it, whereas priceList and settlementList get a fresh
        // list each time their key appears.
        orderRefundEntity.applyItems = new ArrayList();
        // All four nested adapters are looked up once here, before the loop, even when the JSON
        // never contains the keys that need them.
        TypeAdapter<OrderDishesItemEntity> dishesItemAdapter = TypeAdapterRegistry.getAdapter(OrderDishesItemEntity.class);
        TypeAdapter<OrderAfterSaleReasonEntity> reasonAdapter = TypeAdapterRegistry.getAdapter(OrderAfterSaleReasonEntity.class);
        TypeAdapter<OrderSubsidyInfo> subsidyInfoAdapter = TypeAdapterRegistry.getAdapter(OrderSubsidyInfo.class);
        TypeAdapter<OrderFeeSettlePriceEntity> settlePriceAdapter = TypeAdapterRegistry.getAdapter(OrderFeeSettlePriceEntity.class);
        // A null reader skips parsing and returns the defaults.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                // Keys are handled in the order they arrive; for a repeated scalar key the last
                // value wins.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Map the JSON key to a field index
                    switch (nextName.hashCode()) {
                        // Case labels are the String hashCode of each key, and the equals check
                        // under each one turns a different key with the same hash into 65535.
                        case -2125985401:
                            if (nextName.equals("priceList")) {
                                fieldIndex = 5;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case 2003310368:
                            if (nextName.equals("applyReasonInfo")) {
                                fieldIndex = 4;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case -563575387:
                            if (nextName.equals("applyRefundTs")) {
                                fieldIndex = 1;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case -295702169:
                            if (nextName.equals("settlementList")) {
                                fieldIndex = 6;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case 69101810:
                            if (nextName.equals("applyItems")) {
                                fieldIndex = 3;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case 1134836776:
                            if (nextName.equals("refundActionType")) {
                                fieldIndex = 2;
                                break;
                            }
                            fieldIndex = 65535;
                            break;
                        case -793220823:
                            if (nextName.equals("applyId")) {
                                fieldIndex = 0;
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
                            // A JSON null leaves applyId at the empty string instead of setting it
                            // to null.
                            if (token == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                orderRefundEntity.applyId = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.applyId\n" + e.getMessage());
                            // Skipping consumes the value the failed read left behind so the loop
                            // resumes at the next key.
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex == 1) {
                        try {
                            // Example: a value of "abc" makes nextLong throw, the error is
                            // reported and the value skipped, so applyRefundTs stays -1; a quoted
                            // number such as "12" is parsed as 12.
                            orderRefundEntity.applyRefundTs = jsonReader.nextLong();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.applyRefundTs\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex == 2) {
                        try {
                            // A null or non-integer value such as 2.5 throws here, is reported and
                            // skipped, leaving refundActionType at -1.
                            orderRefundEntity.refundActionType = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.refundActionType\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex == 3) {
                        try {
                            JsonToken token = jsonReader.peek();
                            // Unlike the other fields, a null applyItems is reported as an error,
                            // though the pre-created empty list is kept.
                            if (token == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.applyItems\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (token == JsonToken.BEGIN_ARRAY) {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    try {
                                        // Each element is read by the dish item adapter and
                                        // appended in order; an element that throws is reported
                                        // and skipped, so [good, bad, good] yields two items.
                                        orderRefundEntity.applyItems.add(dishesItemAdapter.read(jsonReader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.applyItems\n" + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                // endArray consumes the closing bracket so the next key can be
                                // read.
                                jsonReader.endArray();
                            } else {
                                // A scalar or object where an array is expected is reported with
                                // its token type and skipped, leaving the list unchanged.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.applyItems\nExpected JSONArray but was " + token);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.applyItems\n" + e.getMessage());
                            // This catch handles errors raised outside the per-element try, for
                            // example from peek or beginArray, and reports them under the same
                            // field path.
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex == 4) {
                        try {
                            JsonToken token = jsonReader.peek();
                            // A null reason is consumed and the field left untouched.
                            if (token == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else if (token == JsonToken.BEGIN_OBJECT) {
                                // The cast requires the registry to hold the
                                // OrderAfterSaleReasonEntity_TypeAdapter class; readNullable is
                                // called so that adapter reads in its nullable mode.
                                orderRefundEntity.applyReasonInfo = ((OrderAfterSaleReasonEntity_TypeAdapter) reasonAdapter).readNullable(jsonReader);
                            } else {
                                // Any token other than null or an object start is reported with
                                // its type and skipped.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.applyReasonInfo\nExpected JSONObject but was " + token);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.applyReasonInfo\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    } else if (fieldIndex != 5) {
                        if (fieldIndex != 6) {
                            jsonReader.skipValue();
                        } else {
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else if (token == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    // The field gets a new list only once an array is confirmed,
                                    // so a null or wrongly typed settlementList keeps its earlier
                                    // value.
                                    orderRefundEntity.settlementList = new ArrayList();
                                    while (jsonReader.hasNext()) {
                                        try {
                                            JsonToken elementToken = jsonReader.peek();
                                            if (elementToken == JsonToken.NULL) {
                                                // A null inner element is consumed and dropped, so
                                                // [[x], null] reads back as a one-element outer list
                                                // even though write emits the null.
                                                jsonReader.nextNull();
                                            } else if (elementToken == JsonToken.BEGIN_ARRAY) {
                                                ArrayList innerList = new ArrayList();
                                                jsonReader.beginArray();
                                                while (jsonReader.hasNext()) {
                                                    try {
                                                        // Each settlement price is read by the registered
                                                        // adapter; a failing element is reported and skipped
                                                        // while the rest of the inner array continues.
                                                        innerList.add(settlePriceAdapter.read(jsonReader));
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.settlementList\n" + e.getMessage());
                                                        jsonReader.skipValue();
                                                    }
                                                }
                                                jsonReader.endArray();
                                                // Each inner array is added as one entry once its
                                                // closing bracket has been consumed.
                                                orderRefundEntity.settlementList.add(innerList);
                                            } else {
                                                // An inner element that is neither null nor an array
                                                // is reported and skipped without adding an entry.
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.settlementList\nExpected JSONArray but was " + elementToken);
                                                jsonReader.skipValue();
                                            }
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.settlementList\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    // Closing the outer array here, after all inner arrays,
                                    // returns the reader to the object level for the next key.
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.settlementList\nExpected JSONArray but was " + token);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.settlementList\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            JsonToken token = jsonReader.peek();
                            if (token == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else if (token == JsonToken.BEGIN_ARRAY) {
                                jsonReader.beginArray();
                                // priceList mirrors settlementList: a fresh outer list per
                                // occurrence, null inner elements dropped, and inner elements read
                                // by the subsidy info adapter.
                                orderRefundEntity.priceList = new ArrayList();
                                while (jsonReader.hasNext()) {
                                    try {
                                        JsonToken elementToken = jsonReader.peek();
                                        if (elementToken == JsonToken.NULL) {
                                            jsonReader.nextNull();
                                        } else if (elementToken == JsonToken.BEGIN_ARRAY) {
                                            ArrayList innerList = new ArrayList();
                                            jsonReader.beginArray();
                                            while (jsonReader.hasNext()) {
                                                try {
                                                    innerList.add(subsidyInfoAdapter.read(jsonReader));
                                                } catch (Exception e) {
                                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.priceList\n" + e.getMessage());
                                                    jsonReader.skipValue();
                                                }
                                            }
                                            jsonReader.endArray();
                                            // For example [[s1, s2], 5] gives a priceList of one
                                            // inner list holding two items, with the 5 reported
                                            // and skipped.
                                            orderRefundEntity.priceList.add(innerList);
                                        } else {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.priceList\nExpected JSONArray but was " + elementToken);
                                            jsonReader.skipValue();
                                        }
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.priceList\n" + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.priceList\nExpected JSONArray but was " + token);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity.priceList\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                // endObject consumes the closing brace so the caller's reader is positioned after
                // this object.
                jsonReader.endObject();
            } catch (Exception e) {
                // Not a readable object: skip it; nullable reads yield null
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                // A non-nullable read returns the entity with the fields set before the failure
                // and defaults for the rest.
                jsonReader.skipValue();
            }
        }
        return orderRefundEntity;
    }
}
