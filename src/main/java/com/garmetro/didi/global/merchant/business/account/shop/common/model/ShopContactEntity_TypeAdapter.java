/*
 * Converts ShopContactEntity to and from JSON for the keys "title", "content", "type" and "tips",
 * using Gson's streaming API. All parsing is done by read(reader, safely): readNullable calls it
 * with true and read(reader) with false, and the flag only decides whether a failed object yields
 * null or the partly filled entity. Parsing starts from an empty title and content, type -1 and an
 * empty tips list, so any key that is absent or fails keeps its default. Each field's errors are
 * reported with the entity and field name and the value is skipped, so one bad field does not stop
 * the others.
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

@TypeAdapterConfig(
        mode = 0,
        nullable = false
)
@Keep
public final class ShopContactEntity_TypeAdapter extends NullableTypeAdapter<ShopContactEntity> {
    private StringBuilder sb;
    private static final String TAG = "ShopContactEntity_TypeAdapterTAG";

    /**
     * A null entity becomes JSON null. Title, content and type are always written, with type as a
     * number. When the tips list is null, the key is left out entirely rather than written as
     * null.
     */
    @Override
    public void write(JsonWriter writer, ShopContactEntity shopContact) throws IOException {
        if (shopContact == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("title").value(shopContact.title);
        writer.name("content").value(shopContact.content);
        writer.name("type").value(shopContact.type);
        if (shopContact.tips != null) {
            writer.name("tips").beginArray();
            for (String str : shopContact.tips)
                writer.value(str);
            writer.endArray();
        }
        writer.endObject();
    }

    @Override
    public ShopContactEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public ShopContactEntity read(JsonReader reader, boolean safely) throws IOException {
        ShopContactEntity shopContactEntity = new ShopContactEntity();
        shopContactEntity.title = "";
        shopContactEntity.content = "";
        shopContactEntity.type = -1;
        // Starting with a fresh empty list lets the tips case append to it directly. A missing or
        // null tips key therefore still gives a non-null list.
        shopContactEntity.tips = new ArrayList<>();
        if (reader != null)
            try {
                reader.beginObject();
                while (true) {
                    JsonToken token;
                    if (!reader.hasNext())
                        break;
                    String str = reader.nextName();
                    byte fieldIndex = -1;
                    // Matches the key by its hash and then by equals, since different keys may
                    // share a hash. Any other key leaves fieldIndex at -1 and its value is
                    // skipped.
                    switch (str.hashCode()) {
                        case 110371416:
                            if (str.equals("title"))
                                fieldIndex = 0;
                            break;
                        case 3575610:
                            if (str.equals("type"))
                                fieldIndex = 2;
                            break;
                        case 951530617:
                            if (str.equals("content"))
                                fieldIndex = 1;
                            break;
                        case 3560248:
                            if (str.equals("tips"))
                                fieldIndex = 3;
                            break;
                    }
                    switch (fieldIndex) {
                        default:
                            reader.skipValue();
                            break;
                        case 0:
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    break;
                                }
                                shopContactEntity.title = reader.nextString();
                            } catch (Exception exception) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ShopContactEntity" + ".title\n" + exception.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    break;
                                }
                                shopContactEntity.content = reader.nextString();
                            } catch (Exception exception) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ShopContactEntity" + ".content\n" + exception.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case 2:
                            // Unlike the string fields, type has no null check. For "type": null,
                            // nextInt throws, the error is reported, the null is skipped and type
                            // stays -1. A quoted number such as "3" is accepted by nextInt as 3.
                            try {
                                shopContactEntity.type = reader.nextInt();
                            } catch (Exception exception) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ShopContactEntity" + ".type\n" + exception.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case 3:
                            try {
                                token = reader.peek();
                                if (token == JsonToken.NULL) {
                                    // A null tips value is reported as an error, unlike a null
                                    // title or content, which pass silently. The list stays as it
                                    // was.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ShopContactEntity" + ".tips\n" + "Expected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                    break;
                                }
                                // Elements are appended to the existing list rather than replacing
                                // it, so two "tips" keys in one object yield both arrays combined.
                                if (token == JsonToken.BEGIN_ARRAY) {
                                    reader.beginArray();
                                    // Each element is added in order. An element that cannot be
                                    // read as a string, such as a nested object, is reported and
                                    // skipped while the rest of the array is kept, so ["a",{},"b"]
                                    // gives [a, b].
                                    while (reader.hasNext())
                                        try {
                                            shopContactEntity.tips.add(reader.nextString());
                                        } catch (Exception exception) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ShopContactEntity" + ".tips\n" + exception.getMessage());
                                            reader.skipValue();
                                        }
                                    reader.endArray();
                                    break;
                                }
                                // Any other token, such as a string or an object, is reported with
                                // the token's name and skipped, leaving the list unchanged.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ShopContactEntity" + ".tips\n" + "Expected JSONArray but was " + token);
                                reader.skipValue();
                            } catch (Exception exception) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ShopContactEntity" + ".tips\n" + exception.getMessage());
                                reader.skipValue();
                            }
                            break;
                    }
                }
                reader.endObject();
                return shopContactEntity;
            } catch (Exception exception) {
                if (safely) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        // A null reader also ends here, returning the entity with all its defaults.
        return shopContactEntity;
    }

    @Override
    public ShopContactEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
