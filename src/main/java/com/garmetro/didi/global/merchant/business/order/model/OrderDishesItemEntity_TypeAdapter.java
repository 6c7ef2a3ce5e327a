/*
 * Reads and writes OrderDishesItemEntity as JSON through Gson's streaming JsonReader and
 * JsonWriter. write emits one JSON object, placing each field under a fixed key, and hands the
 * activityTags, tagList and subItems arrays to adapters fetched from TypeAdapterRegistry for
 * OrderTagEntity, OrderStatusEntity2 and OrderDishesSubItemEntity. Both public read entry points
 * lead into read(JsonReader, boolean). That method first fills a new entity with defaults, then
 * walks the object key by key and overwrites only the fields whose values parse. Field-level
 * problems go to JsonParseErrorReporter and the offending value is skipped, so in most cases a bad
 * field is dropped while the remaining keys are still read.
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
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderDishesItemEntity_TypeAdapter extends NullableTypeAdapter<OrderDishesItemEntity> {
    private static final String TAG = "OrderDishesItemEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * Writes null for a null entity; otherwise writes one object whose keys differ from the Java
     * field names. For example, dishName goes under "itemID" and dishCode under "name", the same
     * keys read() maps back to those fields.
     */
    @Override
    public void write(JsonWriter jsonWriter, OrderDishesItemEntity data) throws IOException {
        if (data == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            // Scalar string and int fields are written without a null check, unlike the lists
            // below.
            jsonWriter.name("itemID").value(data.dishName);
            jsonWriter.name("name").value(data.dishCode);
            jsonWriter.name("headImg").value(data.dishImageUrl);
            jsonWriter.name("count").value(data.dishCount);
            jsonWriter.name("amountDisplay").value(data.dishSpec);
            jsonWriter.name("discountPriceDisplay").value(data.dishPrice);
            // A null list omits its key entirely, while an empty list still produces an empty
            // array. The field optionNames is written under "tags", and the field named tags goes
            // under "activityTags".
            if (data.optionNames != null) {
                jsonWriter.name("tags").beginArray();
                for (String optionName : data.optionNames) {
                    jsonWriter.value(optionName);
                }
                jsonWriter.endArray();
            }
            if (data.tags != null) {
                jsonWriter.name("activityTags").beginArray();
                // Each element is serialized by the adapter the registry returns for its class,
                // fetched once per array rather than once per element.
                TypeAdapter tagAdapter = TypeAdapterRegistry.getAdapter(OrderTagEntity.class);
                for (OrderTagEntity tag : data.tags) {
                    tagAdapter.write(jsonWriter, tag);
                }
                jsonWriter.endArray();
            }
            if (data.labels != null) {
                jsonWriter.name("afterTags").beginArray();
                for (String label : data.labels) {
                    jsonWriter.value(label);
                }
                jsonWriter.endArray();
            }
            // read() leaves tagEntities null unless a tagList array is present, so an entity read
            // without one is written back without the key too.
            if (data.tagEntities != null) {
                jsonWriter.name("tagList").beginArray();
                TypeAdapter tagEntityAdapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
                for (OrderStatusEntity2 tagEntity : data.tagEntities) {
                    tagEntityAdapter.write(jsonWriter, tagEntity);
                }
                jsonWriter.endArray();
            }
            jsonWriter.name("remark").value(data.remark);
            if (data.subItems != null) {
                jsonWriter.name("subItems").beginArray();
                TypeAdapter subItemAdapter = TypeAdapterRegistry.getAdapter(OrderDishesSubItemEntity.class);
                for (OrderDishesSubItemEntity subItem : data.subItems) {
                    subItemAdapter.write(jsonWriter, subItem);
                }
                jsonWriter.endArray();
            }
            // status is an int, so soldStatus is written even for an entity that was read without
            // it, carrying read()'s default of -1.
            jsonWriter.name("soldStatus").value(data.status);
            jsonWriter.endObject();
        }
    }

    @Override
    public OrderDishesItemEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderDishesItemEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public OrderDishesItemEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        // Defaults are set before any key is read, so a field that is missing or given as JSON
        // null ends up as "", 0, -1 or an empty list rather than null. tagEntities is not
        // initialized here and stays null.
        OrderDishesItemEntity retData = new OrderDishesItemEntity();
        retData.dishName = "";
        retData.dishCode = "";
        retData.dishImageUrl = "";
        retData.dishCount = 0;
        retData.dishSpec = "";
        retData.dishPrice = "";
        retData.optionNames = new ArrayList();
        retData.tags = new ArrayList();
        // The element adapters are looked up once, ahead of the loop, and reused for every array
        // element; they are fetched even if the matching key never appears.
        TypeAdapter orderTagEntityTypeAdapter = TypeAdapterRegistry.getAdapter(OrderTagEntity.class);
        retData.labels = new ArrayList();
        TypeAdapter orderStatusEntity2TypeAdapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
        retData.remark = "";
        retData.subItems = new ArrayList();
        TypeAdapter orderDishesSubItemEntityTypeAdapter = TypeAdapterRegistry.getAdapter(OrderDishesSubItemEntity.class);
        // Unlike count, which defaults to 0, status defaults to -1 when soldStatus is absent or
        // fails to parse.
        retData.status = -1;
        // A null reader skips parsing entirely, and the defaults-only entity is returned from the
        // final line whatever nullable is.
        if (jsonReader != null) {
            try {
                // beginObject throws if the next token is not an object, including a JSON null,
                // which sends control to the outer catch below.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Each case must consume exactly one value, by reading, nextNull or skipValue,
                    // so that the reader sits at the next name when hasNext is checked again.
                    switch (jsonReader.nextName()) {
                        case "itemID":
                            try {
                                // A JSON null is consumed and the field keeps its default "". Any
                                // other value goes through nextString, which in Gson also returns
                                // a number as its text, e.g. 42 becomes "42".
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    retData.dishName = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                // The report names the JSON key, not the Java field, followed by
                                // the exception message; skipValue then discards the value that
                                // could not be read.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.itemID\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "name":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    retData.dishCode = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.name\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "headImg":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    retData.dishImageUrl = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.headImg\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        // There is no null check here. A JSON null makes nextInt throw, so it is
                        // reported and skipped and dishCount stays 0. A quoted "3" is accepted by
                        // nextInt and gives 3, while 2.5 fails and is reported.
                        case "count":
                            try {
                                retData.dishCount = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.count\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "amountDisplay":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    retData.dishSpec = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.amountDisplay\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "discountPriceDisplay":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    retData.dishPrice = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.discountPriceDisplay\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        // Array keys use a three-way check. JSON null is reported as an error yet
                        // leaves an empty list, an array is read element by element, and any other
                        // token, e.g. a bare string, is reported and skipped.
                        case "tags":
                            try {
                                JsonToken currJsonToken = jsonReader.peek();
                                if (currJsonToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.tags\n" + "Expected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (currJsonToken == JsonToken.BEGIN_ARRAY) {
                                    // Elements are appended in JSON order to the list created
                                    // before the loop, so a second "tags" key adds to the entries
                                    // of the first.
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        // The per-element try lets one bad entry be reported and
                                        // skipped while the rest are still added; e.g. ["a", {},
                                        // "b"] yields optionNames ["a", "b"].
                                        try {
                                            retData.optionNames.add(jsonReader.nextString());
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                                    + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.tags\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.tags\n" + "Expected JSONArray but was " + currJsonToken);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.tags\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                            // The scalar cases break inside their try, but the array cases need
                            // this break after the try to leave the switch on the normal path.
                            break;
                        case "activityTags":
                            try {
                                JsonToken currJsonToken = jsonReader.peek();
                                if (currJsonToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.activityTags\n" + "Expected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (currJsonToken == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        // The registry adapter is untyped, so the list is cast to
                                        // a raw List to accept what read returns.
                                        try {
                                            ((List) retData.tags).add(orderTagEntityTypeAdapter.read(jsonReader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                                    + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.activityTags\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.activityTags\n" + "Expected JSONArray but was " + currJsonToken);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.activityTags\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                            break;
                        case "afterTags":
                            try {
                                JsonToken currJsonToken = jsonReader.peek();
                                if (currJsonToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.afterTags\n" + "Expected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (currJsonToken == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        try {
                                            retData.labels.add(jsonReader.nextString());
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                                    + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.afterTags\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.afterTags\n" + "Expected JSONArray but was " + currJsonToken);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.afterTags\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                            break;
                        // tagList differs from the other arrays: a JSON null is consumed without a
                        // report, and the list is created only once an array is seen. As a result,
                        // tagEntities stays null for an absent, null or non-array value.
                        case "tagList":
                            try {
                                JsonToken currJsonToken = jsonReader.peek();
                                if (currJsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else if (currJsonToken == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    // A new list is assigned each time the key appears, so a
                                    // repeated tagList replaces the earlier entries instead of
                                    // appending to them.
                                    retData.tagEntities = new ArrayList();
                                    while (jsonReader.hasNext()) {
                                        try {
                                            ((List) retData.tagEntities).add(orderStatusEntity2TypeAdapter.read(jsonReader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                                    + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.tagList\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.tagList\n" + "Expected JSONArray but was " + currJsonToken);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.tagList\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                            break;
                        case "remark":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    retData.remark = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.remark\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "subItems":
                            try {
                                JsonToken currJsonToken = jsonReader.peek();
                                if (currJsonToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.subItems\n" + "Expected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (currJsonToken == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        // Each element is parsed by the registry adapter for
                                        // OrderDishesSubItemEntity; an element that throws is
                                        // reported and dropped, and parsing continues with the
                                        // next one.
                                        try {
                                            ((List) retData.subItems).add(orderDishesSubItemEntityTypeAdapter.read(jsonReader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                                    + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.subItems\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                            + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.subItems\n" + "Expected JSONArray but was " + currJsonToken);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.subItems\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                            break;
                        // Same int handling as count: a JSON null or a non-integer is reported and
                        // skipped, and status stays -1.
                        case "soldStatus":
                            try {
                                retData.status = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.soldStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        // Keys other than the thirteen handled above are skipped whole, including
                        // any nested objects or arrays.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // This is reached only after every key has been consumed, and returns the fully
                // parsed entity.
                jsonReader.endObject();
                return retData;
            } catch (Exception e) {
                // the object could not be read: skip it; nullable reads give null
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                // In the non-nullable case control falls through to the final return, handing back
                // retData with defaults plus the fields read before the failure.
                jsonReader.skipValue();
            }
        }
        // Reached for a null reader or a failed non-nullable read; a successful parse has already
        // returned above.
        return retData;
    }
}
