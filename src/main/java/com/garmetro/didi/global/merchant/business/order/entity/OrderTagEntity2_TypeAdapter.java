/*
 * Converts OrderStatusEntity2 to and from JSON whose keys differ from the field names. The key
 * text maps to title, message to hint, style to status, show to priority, and actions to actions,
 * with each action element going through the adapter that TypeAdapterRegistry returns for
 * OrderActionEntity. Reading sets defaults for title (empty) and for status and priority (-1).
 * hint and actions are left as the new object has them, and actions is only replaced when an array
 * is present. Field errors are reported and skipped, and readNullable and read differ only in
 * whether a failure outside the fields yields null.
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
import com.garmetro.didi.global.merchant.business.order.model.OrderActionEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderTagEntity2_TypeAdapter extends NullableTypeAdapter<OrderStatusEntity2> {
    private final static String TAG = "OrderTagEntity2_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * Keys are written in the order text, message, style, actions, show. actions is left out when
     * null and the rest always appear. A key renamed here must be renamed in read too, or a round
     * trip loses that field.
     */
    @Override
    public void write(JsonWriter writer, OrderStatusEntity2 entity) throws IOException {
        if (entity == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("text");
            writer.value(entity.title);
            writer.name("message");
            writer.value(entity.hint);
            writer.name("style");
            writer.value((long)entity.status);
            if (entity.actions != null) {
                writer.name("actions");
                writer.beginArray();
                TypeAdapter actionAdapter = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
                Iterator actionIterator = entity.actions.iterator();

                while(actionIterator.hasNext()) {
                    OrderActionEntity action = (OrderActionEntity)actionIterator.next();
                    actionAdapter.write(writer, action);
                }

                writer.endArray();
            }

            writer.name("show");
            // priority goes out under show as a JSON number, the only form read accepts back into
            // priority.
            writer.value((long)entity.priority);
            writer.endObject();
        }
    }

    @Override
    public OrderStatusEntity2 readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public OrderStatusEntity2 read(JsonReader reader, boolean nullable) throws IOException {
        // Builds the entity from defaults, then walks the object's names and fills each field it
        // recognises through its own guarded handler.
        OrderStatusEntity2 entity = new OrderStatusEntity2();
        // Only title, status and priority get defaults here. hint and actions keep whatever a new
        // OrderStatusEntity2 holds.
        entity.title = "";
        entity.status = -1;
        // The action adapter is fetched once, even when no actions key appears, and is reused for
        // every element.
        TypeAdapter actionAdapter = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
        entity.priority = -1;
        if (reader != null) {
            try {
                reader.beginObject();

                while(true) {
                    JsonToken token;
                    while(reader.hasNext()) {
                        String name = reader.nextName();
                        byte index = -1;
                        // A switch on a String compares by hashCode and then equals. It maps text
                        // to 0, message to 1, style to 2, actions to 3 and show to 4, and any
                        // other name stays -1.
                        switch(name) {
                            case "actions":
                                index = 3;
                                break;
                            case "show":
                                index = 4;
                                break;
                            case "text":
                                index = 0;
                                break;
                            case "style":
                                index = 2;
                                break;
                            case "message":
                                index = 1;
                        }

                        switch(index) {
                            case 0:
                                try {
                                    // A JSON null is consumed without a report, so title stays
                                    // empty.
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        entity.title = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderTagEntity2.text\n" + e.getMessage());
                                    reader.skipValue();
                                }
                                break;
                            default:
                                // default comes before the other cases, but matching is by label;
                                // its break keeps unknown keys out of case 2.
                                reader.skipValue();
                                break;
                            case 2:
                                try {
                                    // "style":"3" gives 3, while "style":"red" is reported and
                                    // skipped and leaves -1.
                                    entity.status = reader.nextInt();
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderTagEntity2.style\n" + e.getMessage());
                                    reader.skipValue();
                                }
                                break;
                            case 3:
                                try {
                                    token = reader.peek();
                                    // A JSON null for actions is consumed without a report and the
                                    // field is left as constructed.
                                    if (token == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else if (token != JsonToken.BEGIN_ARRAY) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderTagEntity2.actions\nExpected JSONArray but was " + token);
                                        reader.skipValue();
                                    } else {
                                        reader.beginArray();
                                        // The list is only created once an array is seen, so []
                                        // gives an empty list while a missing key leaves the field
                                        // untouched. A second actions array in the same object
                                        // replaces the first list.
                                        entity.actions = new ArrayList();

                                        while(reader.hasNext()) {
                                            // If one element's read throws, it is reported and
                                            // skipped, and the remaining elements are still added.
                                            try {
                                                ((List)entity.actions).add(actionAdapter.read(reader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderTagEntity2.actions\n" + e.getMessage());
                                                reader.skipValue();
                                            }
                                        }

                                        reader.endArray();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderTagEntity2.actions\n" + e.getMessage());
                                    reader.skipValue();
                                }
                                break;
                            case 4:
                                try {
                                    // "show":true throws on nextInt, is reported and skipped, and
                                    // priority stays -1.
                                    entity.priority = reader.nextInt();
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderTagEntity2.show\n" + e.getMessage());
                                    reader.skipValue();
                                }
                                break;
                            case 1:
                                try {
                                    // Unlike title, a JSON null here leaves hint as constructed,
                                    // because this class gives it no default.
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        entity.hint = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderTagEntity2.message\n" + e.getMessage());
                                    reader.skipValue();
                                }
                        }
                    }

                    reader.endObject();
                    break;
                }
            } catch (Exception e) {
                // With nullable true a failed object yields null; otherwise the partly filled
                // entity is returned.
                if (nullable) {
                    reader.skipValue();
                    return null;
                }

                reader.skipValue();
            }
        }

        return entity;
    }

    @Override
    public OrderStatusEntity2 read(JsonReader reader) throws IOException {
        // This entry never returns null; a failed read gives the defaults or a partial entity.
        return this.read(reader, false);
    }
}
