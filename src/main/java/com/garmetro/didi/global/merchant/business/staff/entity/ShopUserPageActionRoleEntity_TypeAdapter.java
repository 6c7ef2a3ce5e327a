/*
 * Reads and writes a StaffOption as a JSON object, mapping roleId to value and name to label. A
 * read reports each failing field through JsonParseErrorReporter and skips it, and it also skips
 * unknown keys. Anything not read keeps the defaults of -1 and the empty string. write emits the
 * same two keys.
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

@TypeAdapterConfig(
    mode = 0,
    nullable = false
)
@Keep
public final class ShopUserPageActionRoleEntity_TypeAdapter extends NullableTypeAdapter<StaffOption> {
    private static final String TAG = "ShopUserPageActionRoleEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public StaffOption read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    @Override
    public StaffOption readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public StaffOption read(JsonReader reader, boolean nullable) throws IOException {
        // Defaults are set before any reading, so a null reader, an absent key or a rejected value
        // all leave value at -1 and label empty.
        StaffOption instance = new StaffOption();
        instance.value = -1;
        instance.label = "";
        if (reader == null) {
            return instance;
        }
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // c starts at 65535, the largest char, which matches no case. The hash switch
                // picks a candidate key and equals confirms it, so unknown names and names with
                // colliding hashes reach default.
                char c = 65535;
                switch (name.hashCode()) {
                    case -925416399:
                        if (name.equals("roleId")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 3373707:
                        if (name.equals("name")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        try {
                            // A null or non-numeric roleId makes nextInt throw. The catch reports
                            // the error and skips the value, so value stays at -1.
                            instance.value = (int) reader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionRoleEntity.roleId\n" + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case 1:
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.label = (String) reader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionRoleEntity.name\n" + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (Exception e) {
            // After a structural failure, readNullable callers get null and read callers get the
            // instance with whatever fields were set before the failure; in both cases skipValue
            // moves past the value.
            if (nullable) {
                reader.skipValue();
                return null;
            }
            reader.skipValue();
        }
        return instance;
    }

    @Override
    public void write(JsonWriter writer, StaffOption object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // A null label is written as JSON null, which read turns back into the empty string.
        writer.name("roleId").value(object.value);
        writer.name("name").value(object.label);
        writer.endObject();
    }
}
