/*
 * Gson adapter for IntFlag that writes its value under the single key isOpenIm and reads it back.
 * A read begins with value -1, so a missing key, a non-integer value or a null reader all yield
 * -1. A bad field value is reported and skipped. Only when the object itself cannot be read does
 * readNullable return null, while read returns the flag as it stands.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class SystemSettingEntity_TypeAdapter extends NullableTypeAdapter<IntFlag> {
    private static final String TAG = "SystemSettingEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, IntFlag intFlag) throws IOException {
        if (intFlag == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("isOpenIm").value(intFlag.value);
        jsonWriter.endObject();
    }

    @Override
    public IntFlag readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public IntFlag read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public IntFlag read(JsonReader jsonReader, boolean nullable) throws IOException {
        IntFlag intFlag = new IntFlag();
        // -1 stands for no value received. {"isOpenIm":1} reads as 1, while {} or {"other":1}
        // reads as -1.
        intFlag.value = -1;
        if (jsonReader == null) {
            return intFlag;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                char c = 65535;
                // A hash match alone is not enough: equals must also confirm the key, otherwise c
                // keeps its no-match value and the value is skipped.
                if (nextName.hashCode() == -336546088 && nextName.equals("isOpenIm")) {
                    c = 0;
                }
                if (c != 0) {
                    jsonReader.skipValue();
                } else {
                    try {
                        // A value such as true makes nextInt throw. The error is reported, the
                        // value skipped and -1 kept.
                        intFlag.value = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.SystemSettingEntity.isOpenIm\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
        } catch (Exception unused) {
            // The reader skips the rest of the broken value first, so the caller's reader is past
            // it whichever result is returned.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return intFlag;
    }
}
