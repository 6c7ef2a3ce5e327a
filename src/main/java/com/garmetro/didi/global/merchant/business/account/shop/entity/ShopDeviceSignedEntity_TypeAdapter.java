/*
 * Converts ShopSignUpTag to and from a JSON object whose keys code and msg are stored in the
 * fields code and label. Both read entry points share read(reader, isNullable), which starts from
 * code -1 and an empty label and overwrites each only when its key parses. A bad value is reported
 * through JsonParseErrorReporter and skipped. Only an error outside the per-field handling makes
 * the nullable path return null.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * JSON adapter for {@link ShopSignUpTag}; a malformed field is reported and skipped.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopDeviceSignedEntity_TypeAdapter extends NullableTypeAdapter<ShopSignUpTag> {
    private static final String TAG = "ShopDeviceSignedEntity_TypeAdapterTAG";
    private StringBuilder builder;

    @Override
    public void write(JsonWriter writer, ShopSignUpTag obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Both keys are always written; a null label becomes JSON null through
        // JsonWriter.value(String), which read maps back to the empty-string default.
        writer.name("code").value(obj.code);
        writer.name("msg").value(obj.label);
        writer.endObject();
    }

    @Override
    public ShopSignUpTag readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public ShopSignUpTag read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    @Override
    public ShopSignUpTag read(JsonReader reader, boolean isNullable) throws IOException {
        ShopSignUpTag entity = new ShopSignUpTag();
        // These defaults are what callers see when a key is missing, malformed or, for msg, null.
        entity.code = -1;
        entity.label = "";
        try {
            if (reader != null){
                reader.beginObject();
                while(reader.hasNext()) {
                    String field = reader.nextName();
                    // A name reaches a case only when its hashCode equals the constant; equals
                    // then filters out a different name with the same hash, which is skipped.
                    switch(field.hashCode()) {
                        case 3059181:
                            if(field.equals("code")) {
                                try {
                                    // nextInt takes a number or a numeric string, so 7 and "7"
                                    // both give 7; null, 7.5 or plain text throw, are reported,
                                    // and leave code at -1.
                                    entity.code = reader.nextInt();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopDeviceSignedEntity.code\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 108417:
                            if(field.equals("msg")) {
                                try {
                                    // Unlike code, a null msg is accepted silently: it is consumed
                                    // and break leaves the switch, keeping label empty.
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // nextString also returns numbers in text form, so {"msg": 42}
                                    // sets label to 42; an object or array throws and is reported.
                                    entity.label = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopDeviceSignedEntity.msg\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();}
        }catch (Exception e) {
            // Reached when the input is not an object or is malformed outside a field; nullable
            // callers get null, others get the entity as filled so far.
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
