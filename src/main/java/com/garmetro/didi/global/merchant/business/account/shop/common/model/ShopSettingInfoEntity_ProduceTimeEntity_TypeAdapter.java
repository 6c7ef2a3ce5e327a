/*
 * Converts ShopSettingInfoEntity.ProduceTimeEntity to and from JSON, mapping minTime, maxTime and
 * defaultTime to the keys min, max and default. write always emits all three ints. Reading goes
 * through read(reader, nullOnError). It sets the defaults 3, 20 and 5, then overwrites each one
 * whose key holds a readable int. Any value that can't be read as an int is reported and skipped.
 * The flag matters only when the object as a whole can't be parsed.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode=0, nullable=false)
public final class ShopSettingInfoEntity_ProduceTimeEntity_TypeAdapter extends NullableTypeAdapter<ShopSettingInfoEntity.ProduceTimeEntity> {

    private static final String TAG = "ShopSettingInfoEntity_ProduceTimeEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, ShopSettingInfoEntity.ProduceTimeEntity produceTimeEntity) throws IOException {
        // A null entity is written as JSON null, not as an object of defaults.
        if (produceTimeEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("min").value(produceTimeEntity.minTime);
        jsonWriter.name("max").value(produceTimeEntity.maxTime);
        jsonWriter.name("default").value(produceTimeEntity.defaultTime);
        jsonWriter.endObject();
    }

    @Override
    public ShopSettingInfoEntity.ProduceTimeEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public ShopSettingInfoEntity.ProduceTimeEntity read(JsonReader jsonReader, boolean nullOnError) throws IOException {
        ShopSettingInfoEntity.ProduceTimeEntity produceTimeEntity = new ShopSettingInfoEntity.ProduceTimeEntity();
        // These defaults repeat the class's field initializers, so the result doesn't depend on
        // them. For example, {"max":30} reads as min 3, max 30, default 5.
        produceTimeEntity.minTime = 3;
        produceTimeEntity.maxTime = 20;
        produceTimeEntity.defaultTime = 5;
        // A null reader returns those defaults, even in nullable mode.
        if (jsonReader == null) {
            return produceTimeEntity;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // 65535, the largest char value, means no match and sends the key to skipValue.
                char fieldIndex = 65535;
                int hashCode = nextName.hashCode();
                // Each hash test is confirmed with equals, so a name with a colliding hash still
                // ends up as no match. Only min, max and default select a field.
                if (hashCode != 107876) {
                    if (hashCode != 108114) {
                        if (hashCode == 1544803905) {
                            if (nextName.equals("default")) {
                                fieldIndex = 2;
                            }
                        }
                    } else if (nextName.equals("min")) {
                        fieldIndex = 0;
                    }
                } else if (nextName.equals("max")) {
                    fieldIndex = 1;
                }
                // A value that isn't an int, such as "min":null, makes nextInt throw. The reported
                // path ends in the JSON key, the value is skipped and minTime keeps 3.
                if (fieldIndex == 0) {
                    try {
                        produceTimeEntity.minTime = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.ProduceTimeEntity.min\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (fieldIndex == 1) {
                    try {
                        produceTimeEntity.maxTime = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.ProduceTimeEntity.max\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (fieldIndex == 2) {
                    try {
                        // Values are taken as given: nothing here checks that min, default and max
                        // are in order.
                        produceTimeEntity.defaultTime = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.ProduceTimeEntity.default\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else {
                    // Any key other than the three is skipped along with its nested content.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return produceTimeEntity;
        } catch (Exception ex) {
            // readNullable gets null, and read(reader) gets the defaults plus whatever was read
            // before the failure.
            if (nullOnError) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
            return produceTimeEntity;
        }
    }

    @Override
    public ShopSettingInfoEntity.ProduceTimeEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
