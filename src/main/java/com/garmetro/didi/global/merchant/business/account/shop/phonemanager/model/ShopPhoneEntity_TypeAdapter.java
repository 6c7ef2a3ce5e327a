/*
 * Converts ShopPhoneEntity, a wrapper around a list of phone items, to and from JSON. Elements are
 * converted in both directions by the adapter that TypeAdapterRegistry returns for
 * ShopPhoneItemEntity. read(reader, z) starts from an empty list, fills it from a shopPhone array
 * and skips other keys. Malformed input is reported through JsonParseErrorReporter rather than
 * raised. z only decides whether a failure of the whole object yields null (readNullable) or the
 * partly built entity (read).
 */
package com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model;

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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopPhoneEntity_TypeAdapter extends NullableTypeAdapter<ShopPhoneEntity> {
    private static final String TAG = "ShopPhoneEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, ShopPhoneEntity shopPhoneEntity) throws IOException {
        if (shopPhoneEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null list drops the shopPhone key entirely and writes {}, while an empty list writes
        // "shopPhone":[].
        if (shopPhoneEntity.shopPhone != null) {
            jsonWriter.name("shopPhone");
            jsonWriter.beginArray();
            // The element adapter is fetched once, before the loop, and each item is handed to it
            // as it is.
            TypeAdapter adapter = TypeAdapterRegistry.getAdapter(ShopPhoneItemEntity.class);
            for (ShopPhoneItemEntity item : shopPhoneEntity.shopPhone) {
                adapter.write(jsonWriter, item);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    @Override
    public ShopPhoneEntity readNullable(JsonReader jsonReader) throws IOException {
        // Passes z=true, so a failure of the whole object gives null.
        return read(jsonReader, true);
    }

    @Override
    public ShopPhoneEntity read(JsonReader jsonReader, boolean z) throws IOException {
        ShopPhoneEntity shopPhoneEntity = new ShopPhoneEntity();
        // Because the list starts empty, a missing, null or non-array shopPhone still leaves a
        // non-null empty list.
        shopPhoneEntity.shopPhone = new ArrayList<>();
        TypeAdapter adapter = TypeAdapterRegistry.getAdapter(ShopPhoneItemEntity.class);
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int i = -1;
                    // Only the exact key shopPhone sets i to 0. The hash test is a quick pre-check
                    // before equals.
                    if (nextName.hashCode() == -2117936104 && nextName.equals("shopPhone")) {
                        i = 0;
                    }
                    if (i == 0) {
                        try {
                            JsonToken peek = jsonReader.peek();
                            // Here a null is reported as an error before it is consumed, and the
                            // list stays empty.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneEntity.shopPhone\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneEntity.shopPhone\nExpected JSONArray but was " + peek);
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    // Each element is read on its own. If one throws, it is
                                    // reported and skipped, so [good, bad, good] keeps the two
                                    // good items.
                                    try {
                                        ((List) shopPhoneEntity.shopPhone).add(adapter.read(jsonReader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneEntity.shopPhone\n".concat(String.valueOf(e.getMessage())));
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e2) {
                            // Catches anything the array handling throws outside a single element,
                            // reports it and skips the current value.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneEntity.shopPhone\n" + e2.getMessage());
                            jsonReader.skipValue();
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
            } catch (Exception unused) {
                // Whole-object failure: the value is skipped, then readNullable gets null and read
                // gets the entity as far as it was built.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return shopPhoneEntity;
    }

    @Override
    public ShopPhoneEntity read(JsonReader jsonReader) throws IOException {
        // Uses z=false, so this never returns null.
        return read(jsonReader, false);
    }
}
