/*
 * Converts ShopSignUpItemEntity to and from JSON and hands the nested signUpInfo object to the
 * adapter that TypeAdapterRegistry gives for ShopSignUpInfoEntity. Reading first seeds signUpInfo
 * with that adapter's result for a null reader. It replaces that value only when the signUpInfo
 * key holds a JSON object. A null, a non-object value or a failure inside the nested read is
 * reported and leaves the seeded value. readNullable and read differ only when the outer object
 * fails: the first returns null, and the second returns the entity built so far.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopSignUpItemEntity_TypeAdapter extends NullableTypeAdapter<ShopSignUpItemEntity> {
    private static final String TAG = "ShopSignUpItemEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public final void write(JsonWriter jsonWriter, ShopSignUpItemEntity shopSignUpItemEntity) throws IOException {
        if (shopSignUpItemEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null signUpInfo is left out of the object rather than written as a JSON null.
        if (shopSignUpItemEntity.signUpInfo != null) {
            jsonWriter.name("signUpInfo");
            TypeAdapterRegistry.getAdapter(ShopSignUpInfoEntity.class).write(jsonWriter, shopSignUpItemEntity.signUpInfo);
        }
        jsonWriter.endObject();
    }

    @Override
    public final ShopSignUpItemEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public final ShopSignUpItemEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public final ShopSignUpItemEntity read(JsonReader jsonReader, boolean z) throws IOException {
        ShopSignUpItemEntity shopSignUpItemEntity = new ShopSignUpItemEntity();
        // The same adapter instance serves both the default value and the nested read below.
        final TypeAdapter adapter = TypeAdapterRegistry.getAdapter(ShopSignUpInfoEntity.class);
        // With ShopSignUpInfoEntity_TypeAdapter, a null reader yields an entity whose three
        // strings are empty, so signUpInfo starts non-null.
        shopSignUpItemEntity.signUpInfo = (ShopSignUpInfoEntity) adapter.read(null);
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Only the signUpInfo key is read and every other key is skipped; the hash
                    // comparison rejects most other names before equals runs.
                    if (nextName.hashCode() != -1427183098 || !nextName.equals("signUpInfo")) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            JsonToken peek = jsonReader.peek();
                            // An explicit null is reported as a type error but is still consumed,
                            // and the default info stays in place.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpItemEntity.signUpInfo\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek == JsonToken.BEGIN_OBJECT) {
                                shopSignUpItemEntity.signUpInfo = (ShopSignUpInfoEntity) adapter.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpItemEntity.signUpInfo\nExpected JSONObject but was " + peek);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpItemEntity.signUpInfo\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e) {
                // On an outer failure the nullable path returns null, while the plain path returns
                // the entity with whatever signUpInfo it holds.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return shopSignUpItemEntity;
    }
}
