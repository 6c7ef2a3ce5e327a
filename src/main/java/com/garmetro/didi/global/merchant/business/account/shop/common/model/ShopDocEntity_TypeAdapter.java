/*
 * Converts ShopDocEntity, a name plus a list of picture strings, to and from JSON with Gson's
 * streaming reader and writer under the keys "name" and "pics". Reading fills defaults first and
 * then overwrites them key by key, reporting bad values through JsonParseErrorReporter and
 * skipping them so parsing continues. readNullable and read(reader) both delegate to read(reader,
 * isSafeNull) and differ only in what comes back when the object as a whole cannot be parsed.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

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
public final class ShopDocEntity_TypeAdapter extends NullableTypeAdapter<ShopDocEntity> {

    private static final String TAG = "ShopDocEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer,ShopDocEntity value) throws IOException {
        if (null == value) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("name").value(value.name);
        if (value.pics != null){
            com.google.gson.stream.JsonWriter nodeStringMapListNode = writer.name("pics").beginArray();
            int sz = value.pics.size();
            for (int i = 0; i < sz; i++) {
                String item = value.pics.get(i);
                nodeStringMapListNode.value(item);
            }
            nodeStringMapListNode.endArray();
        }
        writer.endObject();
    }

    @Override
    public ShopDocEntity readNullable(JsonReader reader) throws IOException {
        // isSafeNull true: a failed object read returns null rather than a partial entity.
        return read(reader, true);
    }

    @Override
    public ShopDocEntity read(JsonReader reader, boolean isSafeNull) throws IOException {
        ShopDocEntity out = new ShopDocEntity();
        // Defaults mean a missing or null key still yields "" and an empty list; a null reader
        // returns this entity untouched.
        out.name = "";
        out.pics = new ArrayList<String>();
        if (null != reader) {
            // begin read object
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "name":
                            try {
                                // JSON null keeps the default. A number such as 5 is read as "5",
                                // while a boolean or nested value throws into the catch, which
                                // reports it and skips the value.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.name = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity.name\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "pics":
                            try {
                                JsonToken token = reader.peek();
                                // A null pics value is reported as an error but still consumed, so
                                // the list stays empty.
                                if (token == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity.pics\nExpected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (token == JsonToken.BEGIN_ARRAY) {
                                    reader.beginArray();
                                    // Each element is tried on its own, so ["x", true] keeps "x"
                                    // and reports only the boolean; a second pics key appends to
                                    // the same list.
                                    while (reader.hasNext()) {
                                        try {
                                            out.pics.add(reader.nextString());
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity.pics\n" + e.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity.pics\nExpected JSONArray but was " + token);
                                    reader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity.pics\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return out;
            } catch (Exception e) {
                // reading the object failed; the rest is skipped below
            }
            // Reached when the object cannot be read as a whole, e.g. the value is an array so
            // beginObject throws. An IOException from skipValue propagates; otherwise isSafeNull
            // picks null or the partial entity.
            if (isSafeNull) {
                reader.skipValue();
                return null;
            }
            reader.skipValue();
        }
        return out;
    }

    @Override
    public ShopDocEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
