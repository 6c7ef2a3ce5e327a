/*
 * Converts ShopSignUpInfoEntity to and from JSON with Gson's streaming reader and writer. Writing
 * emits an object with the three string fields in a fixed order. Reading starts from an entity
 * whose fields are all empty strings and fills in each field it finds, so absent, null or broken
 * fields stay empty. read and readNullable both call read(reader, flag), and the two differ only
 * when the whole object fails to parse: the nullable path returns null, and the other returns what
 * was filled so far.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopSignUpInfoEntity_TypeAdapter extends NullableTypeAdapter<ShopSignUpInfoEntity> {
    private static final String TAG = "ShopSignUpInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public final void write(JsonWriter jsonWriter, ShopSignUpInfoEntity shopSignUpInfoEntity) throws IOException {
        // A null entity becomes a JSON null rather than an empty object.
        if (shopSignUpInfoEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Gson's JsonWriter writes a null string as a JSON null, so an unset field still appears
        // under its name.
        jsonWriter.name("actTypeName").value(shopSignUpInfoEntity.actTypeName);
        jsonWriter.name("actName").value(shopSignUpInfoEntity.actName);
        jsonWriter.name("introText").value(shopSignUpInfoEntity.introText);
        jsonWriter.endObject();
    }

    @Override
    public final ShopSignUpInfoEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public final ShopSignUpInfoEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public final ShopSignUpInfoEntity read(JsonReader jsonReader, boolean z) throws IOException {
        // Every field defaults to an empty string, so callers get non-null fields even for missing
        // keys; with a null reader this default entity is returned unchanged.
        ShopSignUpInfoEntity shopSignUpInfoEntity = new ShopSignUpInfoEntity();
        shopSignUpInfoEntity.actTypeName = "";
        shopSignUpInfoEntity.actName = "";
        shopSignUpInfoEntity.introText = "";
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int fieldIndex = -1;
                    // The key's hash picks a candidate field and equals confirms it, so any other
                    // name that shares a hash still lands on the default branch and is skipped.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1162621379) {
                        if (hashCode != -308773993) {
                            if (hashCode == 871500217) {
                                if (nextName.equals("introText")) {
                                    fieldIndex = 2;
                                }
                            }
                        } else if (nextName.equals("actTypeName")) {
                            fieldIndex = 0;
                        }
                    } else if (nextName.equals("actName")) {
                        fieldIndex = 1;
                    }
                    // Every case ends in a break from its try or its catch, so no case falls
                    // through into the next. Example: {"actName":null,"introText":"x","k":1} gives
                    // actTypeName "", actName "" and introText "x", and k is skipped.
                    switch (fieldIndex) {
                        case 0:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopSignUpInfoEntity.actTypeName = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                // A bad value for one field, such as an object where a string is
                                // expected, is reported with the field's path and skipped, and
                                // parsing goes on with the next key.
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpInfoEntity.actTypeName\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 1:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopSignUpInfoEntity.actName = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpInfoEntity.actName\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 2:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopSignUpInfoEntity.introText = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpInfoEntity.introText\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        default:
                            // Keys other than the three fields are skipped without a report.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
            } catch (Exception e) {
                // When the object itself fails, the nullable path discards the partial entity and
                // returns null; the plain path falls through and returns the fields read before
                // the failure.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return shopSignUpInfoEntity;
    }
}
