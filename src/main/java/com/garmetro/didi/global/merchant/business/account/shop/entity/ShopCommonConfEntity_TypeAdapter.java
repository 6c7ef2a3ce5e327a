/*
 * Converts ShopSignUpWrapper to and from a JSON object whose only recognised key, shopScoreKpi,
 * holds its content. ShopSignUpDetail is handled in both directions by the adapter obtained from
 * TypeAdapterRegistry. read(JsonReader) and readNullable both call read(reader, isNullable), and
 * the two differ only when parsing fails outright: the nullable path returns null, while the other
 * returns whatever was filled in so far. Field problems are sent to JsonParseErrorReporter and the
 * value is skipped, so one bad field does not abort the object.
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

/**
 * JSON adapter for {@link ShopSignUpWrapper}; a malformed field is reported and skipped.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopCommonConfEntity_TypeAdapter extends NullableTypeAdapter<ShopSignUpWrapper> {
    private static final String TAG = "ShopCommonConfEntity_TypeAdapterTAG";
    private StringBuilder builder;

    @Override
    public void write(JsonWriter writer, ShopSignUpWrapper obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // When content is null the shopScoreKpi key is left out entirely instead of being written
        // as JSON null, so reading the output back leaves content at the seeded value described in
        // read.
        if(obj.content != null) {
            writer.name("shopScoreKpi");
            TypeAdapterRegistry.getAdapter(ShopSignUpDetail.class).write(writer, obj.content);
        }
        writer.endObject();
    }

    @Override
    public ShopSignUpWrapper readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public ShopSignUpWrapper read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    @Override
    public ShopSignUpWrapper read(JsonReader reader, boolean isNullable) throws IOException {
        ShopSignUpWrapper entity = new ShopSignUpWrapper();
        // The nested adapter is fetched once and reused both to seed content and to parse the
        // field.
        TypeAdapter<ShopSignUpDetail> typeAdapter = TypeAdapterRegistry.getAdapter(ShopSignUpDetail.class);
        // Seeds content with what the nested adapter returns for a null reader, so a missing, null
        // or wrongly typed shopScoreKpi leaves that value in place rather than the bare
        // constructor default.
        entity.content = typeAdapter.read(null);
        ShopSignUpDetail targetObject;
        try {
            // With a null reader nothing is parsed and the seeded entity is returned; this is the
            // same null-reader call used for seeding above.
            if (reader != null){
                reader.beginObject();
                while(reader.hasNext()) {
                    String field = reader.nextName();
                    // A name reaches a case only when its hashCode equals the constant; equals
                    // then rejects a different name that shares the hash, and that name is skipped
                    // like any unknown key.
                    switch(field.hashCode()) {
                        case -1570213688:
                            if(field.equals("shopScoreKpi")) {
                                try {
                                    JsonToken token;
                                    // Only an object token is handed to the nested adapter; for
                                    // example {"shopScoreKpi": 5} peeks NUMBER, is reported and
                                    // skipped, and content keeps its seeded value.
                                    token = reader.peek();
                                    if(token == JsonToken.NULL) {
                                        // A JSON null is reported as an error but still consumed
                                        // with nextNull, so parsing continues with the next key
                                        // and content keeps its seeded value.
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopCommonConfEntity.shopScoreKpi\nExpected JSONObject but was JsonToken.NULL");
                                        reader.nextNull();
                                    }else if(token == JsonToken.BEGIN_OBJECT) {
                                        targetObject = typeAdapter.read(reader);
                                        entity.content = targetObject;
                                    }else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopCommonConfEntity.shopScoreKpi\nExpected JSONObject but was "+token);
                                        reader.skipValue();
                                    }
                                }catch (Exception e) {
                                    // Any exception from peek or the nested read is reported with
                                    // its message, then skipValue is attempted so the loop can
                                    // carry on with the next key.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopCommonConfEntity.shopScoreKpi\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        default:
                            // Unknown keys are skipped whole, nested objects and arrays included,
                            // so extra fields in the payload are tolerated.
                            reader.skipValue();
                            break;
                    }
                }
                // endObject consumes the closing brace, leaving a caller's reader positioned after
                // this object.
                reader.endObject();}
        }catch (Exception e) {
            // Any exception escaping the field loop lands here, for example beginObject on a JSON
            // array or malformed input; the nullable path returns null while the other returns the
            // entity with whatever was set before the failure.
            if(isNullable) {
                reader.skipValue();
                return null;
            }else {
                reader.skipValue();
            }
        }
        return entity;
    }
}
