/*
 * Converts an OrderActionResult to and from JSON, mapping its actions list to the array key more
 * and its summary to the object key current. The OrderActionEntity adapter taken from
 * TypeAdapterRegistry handles each element and the summary, so this adapter deals only with the
 * surrounding array and object shapes. A wrong-typed or failing field is reported through
 * JsonParseErrorReporter and skipped, and the loop moves on to the next key. readNullable returns
 * null when the whole object cannot be read, while the plain read returns the partly filled
 * result.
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
public final class OrderActionsEntity_TypeAdapter extends NullableTypeAdapter<OrderActionResult> {

    private StringBuilder sb;
    private static final String TAG = "OrderActionsEntity_TypeAdapterTAG";
    @Override
    public void write(JsonWriter out, OrderActionResult value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // A null actions list leaves out the more key entirely instead of writing JSON null; an
        // empty list writes an empty array.
        if (value.actions != null) {
            TypeAdapter<OrderActionEntity> adapter_moreActions = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
            out.name("more").beginArray();
            for (OrderActionEntity listItem_moreActions : value.actions) {
                adapter_moreActions.write(out, listItem_moreActions);
            }
            out.endArray();
        }
        if (value.summary != null) {
            // Writing current with the registry adapter gives the same text and type object shape
            // that the read side parses.
            TypeAdapter<OrderActionEntity> adapter_currentActions = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
            out.name("current");
            adapter_currentActions.write(out, value.summary);
        }
        out.endObject();
    }

    @Override
    public OrderActionResult readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public OrderActionResult read(JsonReader in, boolean skipCheck) throws IOException {
        OrderActionResult value = new OrderActionResult();
        // The list starts empty, so a missing, null or mistyped more key leaves an empty list
        // rather than null. summary is not set here and keeps whatever value the result object was
        // built with.
        value.actions = new ArrayList<OrderActionEntity>();
        TypeAdapter<OrderActionEntity> adapter_moreActions = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
        TypeAdapter<OrderActionEntity> adapter_currentActions = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
        if (in == null) {
            return value;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String nameOfKey = in.nextName();
                switch (nameOfKey) {
                    case "more":

                        try {
                            if (in.peek() == JsonToken.NULL) {
                                // A null more is reported as an error, while a null current below
                                // is accepted silently.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                        + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderActionsEntity.more"
                                        + "\n" + "Expected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                            } else if (in.peek() != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                        + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderActionsEntity.more"
                                        + "\n" + "Expected JSONArray but was "
                                        + in.peek());
                                in.skipValue();
                            } else {
                                in.beginArray();
                                for (; in.hasNext(); ) {
                                    try {
                                        // An element whose read throws is reported and skipped, so
                                        // one malformed action does not drop the others. Example:
                                        // three elements where the second throws give two actions.
                                        value.actions.add(adapter_moreActions.read(in));
                                    } catch (Exception e) {

                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                                + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderActionsEntity.more"
                                                + "\n" + e.getMessage());

                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            }
                        } catch (Exception e) {

                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                    + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderActionsEntity.more"
                                    + "\n" + e.getMessage());

                            in.skipValue();
                        }
                        break;
                    case "current":

                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                                // readNullable makes a current object that cannot be read as a
                                // whole give a null summary. The cast requires the registry to
                                // return an OrderActionEntity_TypeAdapter; otherwise the
                                // ClassCastException is caught below, reported and the value
                                // skipped.
                                value.summary = ((OrderActionEntity_TypeAdapter)adapter_currentActions).readNullable(in);
                            } else {
                                // Any value other than an object or null, such as a string or an
                                // array, is reported and skipped.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                        + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderActionsEntity.current"
                                        + "\n" + "Expected JSONObject but was "
                                        + in.peek());
                                in.skipValue();
                            }
                        } catch (Exception e) {

                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                    + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderActionsEntity.current"
                                    + "\n" + e.getMessage());

                            in.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys are consumed and ignored.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        } catch (Exception e) {
            // skipCheck is true from readNullable and false from the plain read, and only
            // readNullable throws away the partly filled result.
            if (skipCheck) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return value;
    }

    @Override
    public OrderActionResult read(JsonReader in) throws IOException {
        return read(in, false);
    }

}
