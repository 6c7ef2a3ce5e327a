/*
 * Converts ShopImageEntity to and from JSON. Its images collection appears under the key "list",
 * and each element goes through the adapter that TypeAdapterRegistry returns for
 * ShopImageEntity.ShopImage. write emits the array only when images is non-null and otherwise
 * writes an empty object. Every read path goes through read(reader, nullOnError). It starts from
 * an empty list and handles bad elements one at a time. If the whole object fails, it returns null
 * or the partial entity, depending on the flag.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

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

@Keep
@TypeAdapterConfig(mode=0, nullable=false)
public final class ShopImageEntity_TypeAdapter extends NullableTypeAdapter<ShopImageEntity> {

    private static final String TAG = "ShopImageEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, ShopImageEntity shopImageEntity) throws IOException {
        if (shopImageEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // When images is null the "list" key is left out entirely, so the output is {} rather than
        // "list":null.
        if (shopImageEntity.images != null) {
            jsonWriter.name("list").beginArray();
            // The element adapter is looked up once per write and reused for every element.
            TypeAdapter imageAdapter = TypeAdapterRegistry.getAdapter(ShopImageEntity.ShopImage.class);
            for (ShopImageEntity.ShopImage shopImage : shopImageEntity.images) {
                imageAdapter.write(jsonWriter, shopImage);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    @Override
    public ShopImageEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public ShopImageEntity read(JsonReader jsonReader, boolean nullOnError) throws IOException {
        ShopImageEntity shopImageEntity = new ShopImageEntity();
        // Starting from an empty list means that for the lenient read, images stays non-null when
        // "list" is missing, null or malformed.
        shopImageEntity.images = new ArrayList();
        TypeAdapter imageAdapter = TypeAdapterRegistry.getAdapter(ShopImageEntity.ShopImage.class);
        if (jsonReader == null) {
            return shopImageEntity;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // The hash test is followed by equals, so only the exact name "list" enters this
                // branch; every other key is skipped.
                if (nextName.hashCode() == 3322014 && nextName.equals("list")) {
                    try {
                        JsonToken peek = jsonReader.peek();
                        // A null "list" is reported as an error but consumed normally, which
                        // leaves the empty list in place.
                        if (peek == JsonToken.NULL) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.list\nExpected JSONArray but was JsonToken.NULL");
                            jsonReader.nextNull();
                        } else if (peek == JsonToken.BEGIN_ARRAY) {
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                // Each element is read on its own. If reading the second of three
                                // elements throws, it is reported and skipped, and the list ends
                                // up with the other two.
                                try {
                                    ((List) shopImageEntity.images).add(imageAdapter.read(jsonReader));
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.list\n" + e.getMessage());
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endArray();
                        } else {
                            // Any other token, such as an object or a string, is reported with its
                            // actual token type and then skipped.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.list\nExpected JSONArray but was " + peek);
                            jsonReader.skipValue();
                        }
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.list\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return shopImageEntity;
        } catch (Exception ex) {
            // The fallback rule matches the element adapter's: the result is null only for
            // readNullable, and read(reader) gets the entity with the elements collected so far.
            if (nullOnError) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
            return shopImageEntity;
        }
    }

    @Override
    public ShopImageEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
