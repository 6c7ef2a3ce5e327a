/*
 * Converts one ShopPhoneItemEntity to and from a JSON object with phone, callingCode and type
 * keys. write emits all three keys in that order. read(reader, z) starts from defaults, overwrites
 * each recognised key and skips unknown ones. A bad field value is reported through
 * JsonParseErrorReporter and then skipped, so the remaining keys still load. z comes from the
 * entry point: readNullable returns null when the object as a whole cannot be read, while read
 * returns the entity as far as it got.
 */
package com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model;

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
public final class ShopPhoneItemEntity_TypeAdapter extends NullableTypeAdapter<ShopPhoneItemEntity> {
    private static final String TAG = "ShopPhoneItemEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, ShopPhoneItemEntity shopPhoneItemEntity) throws IOException {
        if (shopPhoneItemEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("phone").value(shopPhoneItemEntity.phone);
        jsonWriter.name("callingCode").value(shopPhoneItemEntity.callingCode);
        jsonWriter.name("type").value(shopPhoneItemEntity.type);
        jsonWriter.endObject();
    }

    @Override
    public ShopPhoneItemEntity readNullable(JsonReader jsonReader) throws IOException {
        // Passes z=true, so a failure of the whole object returns null.
        return read(jsonReader, true);
    }

    @Override
    public ShopPhoneItemEntity read(JsonReader jsonReader, boolean z) throws IOException {
        // The defaults are phone "", callingCode "" and type -1. A null reader returns exactly
        // these.
        ShopPhoneItemEntity shopPhoneItemEntity = new ShopPhoneItemEntity();
        shopPhoneItemEntity.phone = "";
        shopPhoneItemEntity.callingCode = "";
        shopPhoneItemEntity.type = -1;
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // i maps the key to 0 phone, 1 callingCode, 2 type and -1 other. It starts at
                    // 2 because the type case breaks without assigning. A hash match with a
                    // different name still ends at -1.
                    int i = 2;
                    switch (nextName.hashCode()) {
                        case -133056303:
                            if (nextName.equals("callingCode")) {
                                i = 1;
                                break;
                            }
                            i = -1;
                            break;
                        case 3575610:
                            if (nextName.equals("type")) {
                                break;
                            }
                            i = -1;
                            break;
                        case 106642798:
                            if (nextName.equals("phone")) {
                                i = 0;
                                break;
                            }
                            i = -1;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    if (i == 0) {
                        try {
                            // A JSON null keeps the default "". nextString also returns a number
                            // in its string form, so {"phone":5551234} gives "5551234".
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                shopPhoneItemEntity.phone = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity.phone\n".concat(String.valueOf(e.getMessage())));
                            jsonReader.skipValue();
                        }
                    } else if (i != 1) {
                        if (i != 2) {
                            jsonReader.skipValue();
                        } else {
                            try {
                                // type has no null check: null or a non-integer such as 1.5
                                // throws, is reported and skipped, and leaves -1. For example,
                                // {"phone":"555","callingCode":null,"type":1} gives phone "555",
                                // callingCode "" and type 1.
                                shopPhoneItemEntity.type = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity.type\n".concat(String.valueOf(e.getMessage())));
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            // The null rule is the same as for phone: null leaves callingCode at
                            // "".
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                shopPhoneItemEntity.callingCode = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity.callingCode\n".concat(String.valueOf(e.getMessage())));
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception unused) {
                // Whole-object failure: for example, an array makes beginObject throw. The value
                // is skipped, then readNullable gets null and read gets the defaults.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return shopPhoneItemEntity;
    }

    @Override
    public ShopPhoneItemEntity read(JsonReader jsonReader) throws IOException {
        // Uses z=false, so this returns an entity or throws; it never returns null.
        return read(jsonReader, false);
    }
}
