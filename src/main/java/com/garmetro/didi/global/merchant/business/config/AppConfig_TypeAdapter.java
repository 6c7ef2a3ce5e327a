/*
 * Gson adapter that maps AppConfig to and from a JSON object with one field, "polling". write
 * emits {"polling": n}, or null for a null object. read starts from -1, skips unknown names and
 * reports a bad field value without failing. The isJsonObject flag is true only through
 * readNullable, and it decides whether a structural error gives null or the partly filled object.
 */
package com.garmetro.didi.global.merchant.business.config;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class AppConfig_TypeAdapter extends NullableTypeAdapter<AppConfig> {
    private static final String TAG = "AppConfig_TypeAdapterTAG";
    private StringBuilder sb;

    @Override public void write(JsonWriter out, com.garmetro.didi.global.merchant.business.config.AppConfig object) throws
            IOException {
        if (object == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("polling").value(object.pollingInterval);
        out.endObject();
    }
    @Override public com.garmetro.didi.global.merchant.business.config.AppConfig readNullable(JsonReader in) throws
            IOException {
        return read(in, true);
    }
    @Override public com.garmetro.didi.global.merchant.business.config.AppConfig read(JsonReader in, boolean
            isJsonObject) throws IOException {
        AppConfig object = new com.garmetro.didi.global.merchant.business.config.AppConfig();
        // -1 marks a missing value; AppConfigRepo.getConfig later turns any value <= 0 into 30.
        object.pollingInterval = -1;
        if (in == null) {
            return object;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name.hashCode()) {
                // The equals check confirms the name after the hash match; a mismatch breaks out
                // to the shared skipValue below.
                case -397904957:
                    if (name.equals("polling")) {
                        try {
                            object.pollingInterval = in.nextLong();
                            // continue jumps past the skipValue below, which would otherwise
                            // consume the next name.
                            continue;
                        } catch (Exception e) {
                            // For example {"polling":"abc"} fails in nextLong, is reported and
                            // skipped, and the field keeps -1.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.config.AppConfig.polling\n" + e.getMessage());
                            in.skipValue();
                            continue;
                        }
                    } else {
                        break;
                    }
                default:
                    break;
                }
                // Unknown names land here and their value is discarded: {"polling":60,"x":1} reads
                // as 60.
                in.skipValue();
            }
            in.endObject();
        } catch (Exception e) {
            // Reached on a structural error such as non-object input: the readNullable path skips
            // the value and returns null, while plain read skips it and returns the object as
            // filled so far.
            if (isJsonObject) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return object;
    }
    @Override public com.garmetro.didi.global.merchant.business.config.AppConfig read(JsonReader in) throws
            IOException {
        return read(in, false);
    }
}
