/*
 * Converts a JSON object holding one version string to and from GuideVersion. Reading starts with
 * version set to "", so a missing, null or unreadable version leaves the empty string. A version
 * of the wrong type is reported and skipped. A top-level value that is not an object makes
 * readNullable return null and read return the default entity.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class GrayEntity_TypeAdapter extends NullableTypeAdapter<GuideVersion> {

    private static final String TAG = "GrayEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, GuideVersion value)
            throws IOException {
        if (value == null) {
            out.nullValue();
            return ;
        }

        out.beginObject();

        // A null version is written as JSON null, so the key is still present.
        out.name("version").value(value.version);

        out.endObject();
    }

    @Override
    public GuideVersion readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public GuideVersion read(JsonReader in, boolean nullable) throws IOException {
        GuideVersion result = new GuideVersion();

            result.version = "";

        // A null reader returns the default without reading anything.
        if (in == null) {
            return result;
        }

        try {
in.beginObject();

        while (in.hasNext()) {
            switch (in.nextName()) {
            case "version": try {
                // Consuming the null advances the reader, and version keeps "".
                if ((in.peek() == com.google.gson.stream.JsonToken.NULL)) {
                        in.nextNull();
                     } else {
                              // Numbers are accepted as well, so "version": 2 is read as "2".
                              result.version = in.nextString();
                     }
                     break;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.GrayEntity.version\n").append(e.getMessage()).toString());
                        in.skipValue();
                        break;
                    }
            // Other keys are skipped so that only version is read.
            default: in.skipValue();
                }
            }
            in.endObject();

        } catch (Exception e) {
            if (nullable) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }

        return result;
    }

    @Override
    public GuideVersion read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
