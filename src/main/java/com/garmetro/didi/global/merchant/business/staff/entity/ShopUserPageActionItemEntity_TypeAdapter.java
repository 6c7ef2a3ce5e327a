/*
 * Converts a ShopUserPageActionEntity to and from a JSON object whose one key, create, carries the
 * allowed flag. write emits create and nothing else. read and readNullable both go through
 * read(reader, isNullable), which starts allowed at false and overwrites it only when create holds
 * a value that can be turned into a boolean.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopUserPageActionItemEntity_TypeAdapter extends NullableTypeAdapter<ShopUserPageActionEntity> {
    private static final String TAG = "ShopUserPageActionItemEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, ShopUserPageActionEntity shopUserPageActionEntity) throws IOException {
        // A null entity is written as a JSON null rather than an empty object.
        if (shopUserPageActionEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("create");
        jsonWriter.value(shopUserPageActionEntity.allowed);
        jsonWriter.endObject();
    }

    @Override
    public ShopUserPageActionEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public ShopUserPageActionEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public ShopUserPageActionEntity read(JsonReader jsonReader, boolean isNullable) throws IOException {
        ShopUserPageActionEntity shopUserPageActionEntity = new ShopUserPageActionEntity();
        // false covers a null reader, a missing create key, a JSON null and any value that fails
        // to parse.
        shopUserPageActionEntity.allowed = false;
        if (jsonReader == null) {
            return shopUserPageActionEntity;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                switch (nextName) {
                    case "create":
                        try {
                            // A string gives true only when it reads "true" in any case. A number
                            // gives true when non-zero, so 0 gives false and 3 gives true.
                            // Anything else goes to nextBoolean, which throws on an object or
                            // array.
                            JsonToken peek = jsonReader.peek();
                            if (peek == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else if (peek == JsonToken.STRING) {
                                shopUserPageActionEntity.allowed = Boolean.parseBoolean(jsonReader.nextString());
                            } else if (peek == JsonToken.NUMBER) {
                                shopUserPageActionEntity.allowed = jsonReader.nextInt() != 0;
                            } else {
                                shopUserPageActionEntity.allowed = jsonReader.nextBoolean();
                            }
                        } catch (Exception e) {
                            // The report names the field; skipValue then consumes the rejected
                            // value so the next nextName call lands on a key.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionItemEntity.create\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys are skipped along with any nested content.
                        jsonReader.skipValue();
                        break;
                }

            }
            jsonReader.endObject();
        } catch (Exception e) {
            if (isNullable) {
                jsonReader.skipValue();
                return null;
            } else {
                jsonReader.skipValue();
            }
        }
        return shopUserPageActionEntity;
    }
}
