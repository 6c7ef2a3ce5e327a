/*
 * Converts DailyOrdersEntity to and from JSON with Gson's streaming reader and writer. Each list
 * element goes to the adapter that TypeAdapterRegistry returns for OrderListItem. Reading starts
 * from defaults (count -1, both lists empty) and overwrites only the fields that parse, so missing
 * or bad fields keep those defaults. Each field error is sent to JsonParseErrorReporter and the
 * bad value is skipped, so the rest of the object is still read. The two public read entry points
 * differ only in the nullable flag they pass to read(reader, nullable).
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderOngoingListEntity2_TypeAdapter extends NullableTypeAdapter<DailyOrdersEntity> {
    private final static String TAG = "OrderOngoingListEntity2_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * count is always written, and each list only when it is non-null; an empty list is written as
     * []. A null list is left out, so reading that JSON back gives an empty list rather than null.
     */
    @Override
    public void write(JsonWriter writer, DailyOrdersEntity entity) throws IOException {
        if (entity == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("count");
            writer.value((long)entity.count);
            if (entity.highlight != null) {
                writer.name("highlight");
                writer.beginArray();
                TypeAdapter highlightAdapter = TypeAdapterRegistry.getAdapter(OrderListItem.class);
                Iterator highlightIterator = entity.highlight.iterator();

                while(highlightIterator.hasNext()) {
                    OrderListItem item = (OrderListItem)highlightIterator.next();
                    highlightAdapter.write(writer, item);
                }

                writer.endArray();
            }

            if (entity.serving != null) {
                writer.name("serving");
                writer.beginArray();
                TypeAdapter servingAdapter = TypeAdapterRegistry.getAdapter(OrderListItem.class);
                Iterator servingIterator = entity.serving.iterator();

                while(servingIterator.hasNext()) {
                    OrderListItem item = (OrderListItem)servingIterator.next();
                    servingAdapter.write(writer, item);
                }

                writer.endArray();
            }

            writer.endObject();
        }
    }

    /**
     * This is the null-tolerant entry: a failure outside any single field returns null instead of
     * a partly filled entity.
     */
    @Override
    public DailyOrdersEntity readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    /**
     * Builds the entity from defaults and then walks the object's names, filling each known field
     * through its own guarded handler.
     */
    @Override
    public DailyOrdersEntity read(JsonReader reader, boolean nullable) throws IOException {
        DailyOrdersEntity entity = new DailyOrdersEntity();
        // -1 marks a count that was missing or unreadable, so it stays distinct from an explicit 0
        // in the JSON.
        entity.count = -1;
        // The lists start empty, not null, so callers can iterate them even when the field is
        // absent or JSON null.
        entity.highlight = new ArrayList();
        // Each element adapter is fetched once, before parsing, and reused for every element of
        // its array.
        TypeAdapter highlightAdapter = TypeAdapterRegistry.getAdapter(OrderListItem.class);
        entity.serving = new ArrayList();
        TypeAdapter servingAdapter = TypeAdapterRegistry.getAdapter(OrderListItem.class);
        // A null reader returns the defaults untouched.
        if (reader != null) {
            try {
                reader.beginObject();

                // The outer loop runs only once: after the fields are consumed, endObject is
                // called and break leaves it.
                while(true) {
                    JsonToken token;
                    while(reader.hasNext()) {
                        String name = reader.nextName();
                        byte index = -1;
                        // The field is picked by the name's hashCode and then confirmed with
                        // equals, so an unknown name that shares a hash keeps index -1 and falls
                        // to default.
                        switch(name.hashCode()) {
                            case 94851343:
                                if (name.equals("count")) {
                                    index = 0;
                                }
                                break;
                            case 1984153612:
                                if (name.equals("serving")) {
                                    index = 2;
                                }
                                break;
                            case -681210700:
                                if (name.equals("highlight")) {
                                    index = 1;
                                }
                        }

                        switch(index) {
                            case 0:
                                try {
                                    // A value that isn't an int throws here, is reported and
                                    // skipped, and count stays -1. For example "count":"7x" leaves
                                    // -1, while "count":"7" is read as 7 by Gson.
                                    entity.count = reader.nextInt();
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.count\n" + e.getMessage());
                                    reader.skipValue();
                                }
                                break;
                            case 1:
                                try {
                                    token = reader.peek();
                                    // JSON null for the list is reported as an error and consumed,
                                    // and highlight stays empty.
                                    if (token == JsonToken.NULL) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.highlight\nExpected JSONArray but was JsonToken.NULL");
                                        reader.nextNull();
                                    } else if (token != JsonToken.BEGIN_ARRAY) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.highlight\nExpected JSONArray but was " + token);
                                        reader.skipValue();
                                    } else {
                                        reader.beginArray();

                                        while(reader.hasNext()) {
                                            // Each element has its own try. If reading the middle
                                            // one of three elements throws, it is reported and
                                            // skipped, and the list ends up with two.
                                            try {
                                                ((List)entity.highlight).add(highlightAdapter.read(reader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.highlight\n" + e.getMessage());
                                                reader.skipValue();
                                            }
                                        }

                                        reader.endArray();
                                    }
                                } catch (Exception e) {
                                    // This catches failures in peek, beginArray or endArray, and
                                    // skipValue moves the reader on so the loop resumes at the
                                    // next name.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.highlight\n" + e.getMessage());
                                    reader.skipValue();
                                }
                                break;
                            case 2:
                                try {
                                    // This uses the same handling as highlight but fills serving.
                                    token = reader.peek();
                                    if (token == JsonToken.NULL) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.serving\nExpected JSONArray but was JsonToken.NULL");
                                        reader.nextNull();
                                    } else if (token != JsonToken.BEGIN_ARRAY) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.serving\nExpected JSONArray but was " + token);
                                        reader.skipValue();
                                    } else {
                                        reader.beginArray();

                                        while(reader.hasNext()) {
                                            try {
                                                ((List)entity.serving).add(servingAdapter.read(reader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.serving\n" + e.getMessage());
                                                reader.skipValue();
                                            }
                                        }

                                        reader.endArray();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderOngoingListEntity2.serving\n" + e.getMessage());
                                    reader.skipValue();
                                }
                                break;
                            default:
                                // An unknown name is skipped together with its whole value, nested
                                // or not.
                                reader.skipValue();
                        }
                    }

                    reader.endObject();
                    break;
                }
            } catch (Exception e) {
                // This is reached when the body isn't an object or an exception escapes the field
                // handlers. With nullable true the partial object is dropped and null returned;
                // with false the code falls through and returns what was filled.
                if (nullable) {
                    reader.skipValue();
                    return null;
                }

                reader.skipValue();
            }
        }

        return entity;
    }

    /**
     * This is Gson's standard entry. Its return value is never null: it is the defaults, the
     * filled entity or a partial one.
     */
    @Override
    public DailyOrdersEntity read(JsonReader reader) throws IOException {
        return this.read(reader, false);
    }
}
