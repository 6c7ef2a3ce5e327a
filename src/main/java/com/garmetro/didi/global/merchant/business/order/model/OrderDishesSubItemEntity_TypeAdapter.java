/*
 * Converts an order's dish sub-item between JSON and OrderDishesSubItemEntity for Gson, and
 * tolerates bad input field by field. write emits each scalar field and the three lists, and hands
 * each OrderStatusEntity2 element to the adapter that TypeAdapterRegistry returns. read first
 * gives every field a default, then walks the object's names, so a missing, null or mistyped field
 * keeps its default. Each bad value is passed to JsonParseErrorReporter and skipped, so the reader
 * stays aligned for the next name. readNullable and the one-argument read both route to
 * read(reader, isNullable); the two modes differ only in what comes back when the whole object
 * fails.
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
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.io.IOException;
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderDishesSubItemEntity_TypeAdapter extends NullableTypeAdapter<OrderDishesSubItemEntity> {
    private static final String TAG = "OrderDishesSubItemEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, OrderDishesSubItemEntity value) throws IOException {
        // A null entity becomes a JSON null rather than an empty object.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("itemID").value(value.itemID);
        writer.name("name").value(value.name);
        writer.name("headImg").value(value.headImg);
        writer.name("count").value(value.count);
        writer.name("amountDisplay").value(value.amountDisplay);
        // Each list is written only when it is non-null, so a null list leaves its key out
        // entirely. read then keeps that key's default: an empty list for tags and afterTags, and
        // an unset activityTags.
        if (value.tags != null) {
            writer.name("tags").beginArray();
            for (String entry : value.tags) {
                writer.value(entry);
            }
            writer.endArray();
        }
        if (value.afterTags != null) {
            writer.name("afterTags").beginArray();
            for (String entry : value.afterTags) {
                writer.value(entry);
            }
            writer.endArray();
        }
        if (value.activityTags != null) {
            writer.name("tagList").beginArray();
            // The element adapter is looked up once per call, before the loop, rather than once
            // per element. The activityTags field goes out under the JSON name tagList, which is
            // the name read maps back to it.
            TypeAdapter<OrderStatusEntity2> __tagListTypeAdapter =
                    (TypeAdapter<OrderStatusEntity2>) TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
            for (OrderStatusEntity2 entry : value.activityTags) {
                __tagListTypeAdapter.write(writer, entry);
            }
            writer.endArray();
        }
        writer.name("soldStatus").value(value.soldStatus);
        writer.name("isComboItem").value(value.isComboItem);
        writer.endObject();
    }

    @Override
    public OrderDishesSubItemEntity readNullable(JsonReader reader) throws IOException {
        // Nullable reads answer null when the object cannot be parsed; see the fallback at the end
        // of read(reader, isNullable).
        return read(reader, true);
    }

    @Override
    public OrderDishesSubItemEntity read(JsonReader reader, boolean isNullable) throws IOException {
        // Defaults are set before parsing so that each field a payload omits or gets wrong still
        // holds a known value. These are empty strings, -1 for the three fields read with nextInt,
        // and empty lists for tags and afterTags. activityTags is not set here and is only
        // assigned once a tagList array arrives.
        OrderDishesSubItemEntity obj = new OrderDishesSubItemEntity();
        obj.itemID = "";
        obj.name = "";
        obj.headImg = "";
        obj.count = -1;
        obj.amountDisplay = "";
        obj.tags = new ArrayList<String>();
        obj.afterTags = new ArrayList<String>();
        // Fetched up front even when the payload has no tagList, so every tagList element in the
        // loop shares one adapter.
        TypeAdapter<OrderStatusEntity2> __tagListTypeAdapter =
                (TypeAdapter<OrderStatusEntity2>) TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
        obj.soldStatus = -1;
        obj.isComboItem = -1;
        // A null reader skips parsing entirely and returns the entity holding only its defaults.
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "itemID":

                            try {
                                // An explicit JSON null is consumed and leaves the default empty
                                // string. The break exits the switch at once, because a try block
                                // is not a break target.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    break;
                                }
                                obj.itemID = reader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.itemID\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "name":

                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    break;
                                }
                                obj.name = reader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.name\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "headImg":

                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    break;
                                }
                                obj.headImg = reader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.headImg\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "count":

                            try {
                                // There is no null check here. A JSON null makes nextInt throw,
                                // the catch reports it and skips the null, and count stays -1. A
                                // quoted number such as "3" is accepted by JsonReader.nextInt and
                                // sets count to 3.
                                obj.count = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.count\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "amountDisplay":

                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    break;
                                }
                                obj.amountDisplay = reader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.amountDisplay\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "tags":

                            try {
                                // Unlike tagList, a null tags value is reported as an error, yet
                                // it still leaves the default empty list. A non-array value such
                                // as a string is reported and skipped whole.
                                JsonToken __tagsToken = reader.peek();
                                if (__tagsToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.tags\nExpected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (__tagsToken != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.tags\nExpected JSONArray but was " + __tagsToken);
                                    reader.skipValue();
                                } else {
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        // Each element has its own try, so one bad element is
                                        // dropped without losing the rest: ["a", {}, "b"] yields
                                        // tags [a, b] and one report. nextString also turns a
                                        // number element into its text.
                                        try {
                                            obj.tags.add(reader.nextString());
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.tags\n" + e.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.tags\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "afterTags":

                            try {
                                JsonToken __afterTagsToken = reader.peek();
                                if (__afterTagsToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.afterTags\nExpected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (__afterTagsToken != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.afterTags\nExpected JSONArray but was " + __afterTagsToken);
                                    reader.skipValue();
                                } else {
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        try {
                                            obj.afterTags.add(reader.nextString());
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.afterTags\n" + e.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.afterTags\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "tagList":

                            try {
                                JsonToken __tagListToken = reader.peek();
                                if (__tagListToken == JsonToken.NULL) {
                                    // A null tagList is accepted without a report and leaves
                                    // activityTags unset, whereas tags and afterTags report a
                                    // null.
                                    reader.nextNull();
                                } else if (__tagListToken != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.tagList\nExpected JSONArray but was " + __tagListToken);
                                    reader.skipValue();
                                } else {
                                    reader.beginArray();
                                    // The list is created only once an array is seen, so an empty
                                    // array gives an empty list, which is distinct from an absent
                                    // or null tagList.
                                    obj.activityTags = new ArrayList<OrderStatusEntity2>();
                                    while (reader.hasNext()) {
                                        try {
                                            // Elements go through the registry adapter's
                                            // one-argument read. A failing element is reported and
                                            // skipped, and the loop moves on to the next.
                                            obj.activityTags.add(__tagListTypeAdapter.read(reader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.tagList\n" + e.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.tagList\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "soldStatus":

                            try {
                                obj.soldStatus = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.soldStatus\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        case "isComboItem":

                            try {
                                obj.isComboItem = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDishesSubItemEntity.isComboItem\n" + e.getMessage());
                                reader.skipValue();
                            }

                            break;
                        // Names this adapter does not handle are skipped whole, value and any
                        // nesting, so extra fields do not stop the rest of the object from
                        // parsing.
                        default:
                            // Unknown field
                            reader.skipValue();
                            break;
                    }
                }
                // Only a fully consumed object returns from inside the try. Any exception that
                // escapes the per-field catches lands in the empty catch below instead of
                // propagating.
                reader.endObject();
                return obj;
            } catch (Exception e) {
                // Malformed object: fall through and skip the remaining value
            }
            // After such a failure, the nullable path discards the partly built entity and returns
            // null.
            if (isNullable) {
                reader.skipValue();
                return null;
            }
            reader.skipValue();
        }
        // Reached with a non-null reader only after a failure in non-nullable mode. It returns
        // whatever fields were set before the failure, with defaults elsewhere.
        return obj;
    }

    @Override
    public OrderDishesSubItemEntity read(JsonReader reader) throws IOException {
        // Plain Gson reads use the non-nullable mode, which returns an entity rather than null for
        // a non-null reader unless skipValue itself throws.
        return read(reader, false);
    }


}
