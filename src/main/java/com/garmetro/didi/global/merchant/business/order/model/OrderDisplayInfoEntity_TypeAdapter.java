/*
 * Converts OrderDisplayInfoEntity to and from a JSON object with Gson's streaming JsonWriter and
 * JsonReader, mapping the JSON keys tips, statusText, countDown and tags onto the fields title,
 * subtitle, highlighted and details. write emits those keys in that order. read(JsonReader,
 * boolean) first fills every field with a default and then overwrites only the keys it finds, in
 * any order. Both public read entry points delegate to it and differ only in what they return when
 * the object as a whole cannot be parsed. A bad value in a single field is reported through
 * JsonParseErrorReporter and skipped, so the remaining keys are still parsed.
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
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderDisplayInfoEntity_TypeAdapter extends NullableTypeAdapter<OrderDisplayInfoEntity> {
    private static final String TAG = "OrderDisplayInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * A null entity becomes a JSON null rather than an empty object. JsonWriter.value(String)
     * writes a JSON null for a null field, so the three scalar keys are always present; only tags
     * is left out entirely, when details is null.
     */
    public void write(JsonWriter jsonWriter, OrderDisplayInfoEntity orderDisplayInfoEntity) throws IOException {
        if (orderDisplayInfoEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("tips").value(orderDisplayInfoEntity.title);
        jsonWriter.name("statusText").value(orderDisplayInfoEntity.subtitle);
        jsonWriter.name("countDown").value(orderDisplayInfoEntity.highlighted);
        if (orderDisplayInfoEntity.details != null) {
            jsonWriter.name("tags").beginArray();
            for (String value : orderDisplayInfoEntity.details) {
                jsonWriter.value(value);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    /**
     * For callers that accept null: a failure of the outer object makes the result null rather
     * than a default-filled entity.
     */
    public OrderDisplayInfoEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * The flag z decides the outcome of a failure outside any per-field handler, such as input
     * that is not an object: true returns null, false returns the entity with whatever fields were
     * set before the failure. A null reader skips parsing and yields the defaults, so read(null)
     * acts as a factory for a default entity.
     */
    public OrderDisplayInfoEntity read(JsonReader jsonReader, boolean z) throws IOException {
        OrderDisplayInfoEntity orderDisplayInfoEntity = new OrderDisplayInfoEntity();
        orderDisplayInfoEntity.title = "";
        orderDisplayInfoEntity.subtitle = "";
        orderDisplayInfoEntity.highlighted = false;
        // details starts as an empty, mutable list, so the tags loop can append without a null
        // check and callers get an empty list when tags is absent or null.
        orderDisplayInfoEntity.details = new ArrayList();
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // c is the branch index for the second switch; 65535 matches none of its cases
                    // 0 to 3, so an unknown key lands in default and its value is skipped.
                    char c = 65535;
                    // Each case constant is compared with the key's String.hashCode and then
                    // confirmed with equals, because different strings can share a hash.
                    switch (nextName.hashCode()) {
                        case 3552281:
                            if (nextName.equals("tags")) {
                                c = 3;
                            }
                            break;
                        case 3560248:
                            if (nextName.equals("tips")) {
                                c = 0;
                            }
                            break;
                        case 248004671:
                            if (nextName.equals("statusText")) {
                                c = 1;
                            }
                            break;
                        case 1351273041:
                            if (nextName.equals("countDown")) {
                                c = 2;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (c) {
                        case 0:
                            try {
                                // An explicit null must be consumed with nextNull so the reader
                                // advances; title then keeps its empty default.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderDisplayInfoEntity.title = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDisplayInfoEntity.tips\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderDisplayInfoEntity.subtitle = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDisplayInfoEntity.statusText\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 2:
                            try {
                                // countDown accepts three JSON shapes. A string goes through
                                // Boolean.parseBoolean, so "TRUE" gives true while "yes" or "1"
                                // give false. A number goes through nextInt. Anything else must be
                                // a boolean: an object, for example, makes nextBoolean throw, and
                                // the catch reports it and skips the whole object.
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else if (peek == JsonToken.STRING) {
                                    orderDisplayInfoEntity.highlighted = Boolean.parseBoolean(jsonReader.nextString());
                                } else if (peek == JsonToken.NUMBER) {
                                    // any non-zero number counts as true
                                    orderDisplayInfoEntity.highlighted = jsonReader.nextInt() != 0;
                                } else {
                                    orderDisplayInfoEntity.highlighted = jsonReader.nextBoolean();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDisplayInfoEntity.countDown\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 3:
                            try {
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    // Unlike the string fields, a null tags value is reported as
                                    // an error; it is still consumed, and details stays empty.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDisplayInfoEntity.tags\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (peek == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        // The per-element try lets one bad element be reported and
                                        // skipped while the others are kept. For example, ["a",
                                        // {}, "b"] gives details ["a", "b"]. A number element such
                                        // as 5 is accepted by nextString and stored as "5".
                                        try {
                                            orderDisplayInfoEntity.details.add(jsonReader.nextString());
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDisplayInfoEntity.tags\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    // A scalar or object under tags is reported and skipped whole,
                                    // leaving details empty.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDisplayInfoEntity.tags\nExpected JSONArray but was " + peek);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderDisplayInfoEntity.tags\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // endObject must run after the loop so the reader leaves this object and the
                // caller's next read starts at the following token.
                jsonReader.endObject();
            } catch (Exception e) {
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderDisplayInfoEntity;
    }

    /**
     * Returns an entity rather than null when the top-level object fails to parse.
     */
    public OrderDisplayInfoEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
