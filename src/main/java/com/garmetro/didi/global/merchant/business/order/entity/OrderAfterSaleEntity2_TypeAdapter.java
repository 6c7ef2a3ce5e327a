/*
 * Converts OrderAfterSaleEntity2 to and from JSON with Gson's streaming reader and writer. Nested
 * fee, reason, item, customer and contact values go to the adapters that TypeAdapterRegistry
 * returns for their classes. Reading fills every field with a default first, then overwrites each
 * field whose key is present and well formed. A bad field value is reported through
 * JsonParseErrorReporter and skipped, so one bad value does not lose the rest of the object. The
 * two read entry points differ only in what they return when the object as a whole cannot be read.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderContactDraft;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson adapter for {@link OrderAfterSaleEntity2}.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderAfterSaleEntity2_TypeAdapter extends NullableTypeAdapter<OrderAfterSaleEntity2> {
    private StringBuilder sb;
    private static final String TAG = "OrderAfterSaleEntity2_TypeAdapterTAG";

    @Override
    public void write(JsonWriter out, OrderAfterSaleEntity2 entity) throws IOException {

        // A null entity becomes a JSON null rather than an empty object.
        if (entity == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        // orderId and applyId are written even when null, since Gson's JsonWriter writes a null
        // String as a JSON null. The nested fields below are left out entirely when null.
        out.name("orderId").value(entity.orderId);

        if (entity.expectedRefundTotal != null) {
            out.name("expectedRefundTotal");
            TypeAdapterRegistry.getAdapter(OrderFeeEntity.class).write(out, entity.expectedRefundTotal);
        }

        out.name("applyId").value(entity.applyId);

        if (entity.applyReasonInfo != null) {
            out.name("applyReasonInfo");
            TypeAdapterRegistry.getAdapter(OrderAfterSaleReasonEntity.class).write(out, entity.applyReasonInfo);
        }

        if (entity.applyItems != null) {
            out.name("applyItems");
            out.beginArray();

            // The item adapter is looked up once here instead of once per element in the loop.
            final TypeAdapter delegate = TypeAdapterRegistry.getAdapter(OrderDishesItemEntity.class);
            for (final OrderDishesItemEntity itemEntity : entity.applyItems) {
                delegate.write(out, itemEntity);
            }
            out.endArray();
        }

        if (entity.receiverInfo != null) {
            out.name("receiverInfo");
            TypeAdapterRegistry.getAdapter(OrderCustomerInfoEntity.class).write(out, entity.receiverInfo);
        }

        if (entity.shopInfo != null) {
            out.name("shopInfo");
            TypeAdapterRegistry.getAdapter(OrderContactDraft.class).write(out, entity.shopInfo);
        }
        out.endObject();
    }

    @Override
    public OrderAfterSaleEntity2 readNullable(JsonReader in) throws IOException {
        // Passing true means that if the object cannot be read at all, the caller gets null
        // instead of a defaulted entity.
        return read(in, true);
    }

    @Override
    public OrderAfterSaleEntity2 read(JsonReader in, boolean nullable) throws IOException {
        // Defaults are set before any input is read, so a key that is missing, null or rejected
        // leaves its field at the value set here.
        OrderAfterSaleEntity2 entity = new OrderAfterSaleEntity2();
        entity.orderId = "";
        final TypeAdapter feeAdapter = TypeAdapterRegistry.getAdapter(OrderFeeEntity.class);
        // Each nested field starts at whatever its registered adapter returns from read(null). The
        // same adapter instances are reused below for the real values.
        entity.expectedRefundTotal = (OrderFeeEntity) feeAdapter.read(null);
        entity.applyId = "";
        final TypeAdapter reasonAdapter = TypeAdapterRegistry.getAdapter(OrderAfterSaleReasonEntity.class);
        entity.applyReasonInfo = (OrderAfterSaleReasonEntity) reasonAdapter.read(null);
        // Items are appended to this list, not assigned to it. If the input has two "applyItems"
        // keys, both arrays end up in the one list, whereas a repeated scalar key keeps only its
        // last value.
        entity.applyItems = new ArrayList<>();
        final TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(OrderDishesItemEntity.class);
        final TypeAdapter customerAdapter = TypeAdapterRegistry.getAdapter(OrderCustomerInfoEntity.class);
        entity.receiverInfo = (OrderCustomerInfoEntity) customerAdapter.read(null);
        final TypeAdapter contactAdapter = TypeAdapterRegistry.getAdapter(OrderContactDraft.class);

        entity.shopInfo = (OrderContactDraft) contactAdapter.read(null);

        // A null reader yields the fully defaulted entity from both read entry points.
        if (in == null) {
            return entity;
        }

        try {
            // If the input is not an object, for example a JSON string, beginObject throws
            // IllegalStateException. Control then drops to the outer catch without consuming the
            // value.
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "orderId": {
                        try {
                            // A JSON null for a string field is consumed silently and the field
                            // stays "". Object fields, by contrast, report a null. The continue
                            // resumes the while loop and does the same work as the break.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            entity.orderId = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.orderId\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "expectedRefundTotal": {
                        try {
                            final JsonToken peek = in.peek();
                            // Null is reported but otherwise harmless: the field keeps the default
                            // from read(null).
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.expectedRefundTotal\nExpected JSONObject but was JsonToken.NULL");
                                in.nextNull();
                                continue;
                            }
                            // Only an object is handed to the fee adapter. A number, string or
                            // array is reported with its token type and skipped, so the delegate
                            // never sees a token it cannot start on.
                            if (peek == JsonToken.BEGIN_OBJECT) {
                                entity.expectedRefundTotal = (OrderFeeEntity) feeAdapter.read(in);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.expectedRefundTotal\nExpected JSONObject but was " + peek);
                                in.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.expectedRefundTotal\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "applyId": {
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            entity.applyId = in.nextString();
                        } catch (Exception e) {
                            // Same rule as orderId: the field keeps its default "" when the value
                            // fails to read as a string.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.applyId\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "applyReasonInfo": {
                        try {
                            final JsonToken peek = in.peek();
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.applyReasonInfo\nExpected JSONObject but was JsonToken.NULL");
                                in.nextNull();
                                continue;
                            }
                            if (peek == JsonToken.BEGIN_OBJECT) {
                                entity.applyReasonInfo = (OrderAfterSaleReasonEntity) reasonAdapter.read(in);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.applyReasonInfo\nExpected JSONObject but was " + peek);
                                in.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.applyReasonInfo\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "applyItems": {
                        try {
                            final JsonToken peek = in.peek();
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.applyItems\nExpected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                                continue;
                            }
                            if (peek == JsonToken.BEGIN_ARRAY) {
                                // Once the array is opened, each element is read on its own. A
                                // later element failing does not remove the ones already added.
                                in.beginArray();
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.applyItems\nExpected JSONArray but was " + peek);
                                in.skipValue();
                                continue;
                            }
                            while (in.hasNext()) {
                                // If one element throws, it is reported and skipped and the loop
                                // continues. For example, if the second of three elements throws,
                                // the list keeps the first and third, as long as skipValue can
                                // step past the bad element.
                                try {
                                    ((List) entity.applyItems).add(itemAdapter.read(in));
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.applyItems\n" + e.getMessage());
                                    in.skipValue();
                                }
                            }
                            // Closing the array is needed before the outer loop can read the next
                            // key.
                            in.endArray();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.applyItems\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "receiverInfo": {
                        try {
                            final JsonToken peek = in.peek();
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.receiverInfo\nExpected JSONObject but was JsonToken.NULL");
                                in.nextNull();
                                continue;
                            }
                            if (peek == JsonToken.BEGIN_OBJECT) {
                                // A receiverInfo that is present and an object replaces the
                                // default. The same null and wrong-type handling as the other
                                // object fields applies.
                                entity.receiverInfo = (OrderCustomerInfoEntity) customerAdapter.read(in);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.receiverInfo\nExpected JSONObject but was " + peek);
                                in.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.receiverInfo\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "shopInfo": {
                        try {
                            final JsonToken peek = in.peek();
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.shopInfo\nExpected JSONObject but was JsonToken.NULL");
                                in.nextNull();
                                continue;
                            }
                            if (peek == JsonToken.BEGIN_OBJECT) {
                                // shopInfo is checked exactly like receiverInfo: null or a
                                // non-object value is reported and the read(null) default is kept.
                                entity.shopInfo = (OrderContactDraft) contactAdapter.read(in);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.shopInfo\nExpected JSONObject but was " + peek);
                                in.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderAfterSaleEntity2.shopInfo\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    default: {
                        // Unknown keys are skipped without a report, so new server fields do not
                        // break parsing.
                        in.skipValue();
                    }
                }
            }
            // The closing brace has to be consumed so the reader sits after this object for
            // whatever the caller reads next.
            in.endObject();
            return entity;
        } catch (Exception e) {
            // The object could not be read; the rest of the value is skipped below.
        }
        // On a failure of the whole object, the rest of the value is skipped in both branches, so
        // the caller's reader stays in step. Only the result differs. For a string input,
        // readNullable returns null while read(in) returns the entity with its defaults and any
        // fields read before the failure.
        if (nullable) {
            in.skipValue();
            return null;
        }
        in.skipValue();
        return entity;
    }

    @Override
    public OrderAfterSaleEntity2 read(JsonReader in) throws IOException {
        // With nullable false this path never returns null. The caller gets the parsed entity, the
        // defaulted one or a partly filled one, unless the reader itself throws.
        return read(in, false);
    }
}
