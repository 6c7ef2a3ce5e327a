/*
 * Converts PicAddModel to and from JSON with Gson's streaming API, mapping only the times key.
 * Reading starts from a model whose times is -1, so a missing or unparsable value leaves -1 rather
 * than 0. readNullable and read differ only when the object itself cannot be read: the nullable
 * path returns null, and the other returns the partly filled model.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class PicAddModel_TypeAdapter extends NullableTypeAdapter<PicAddModel> {
    private static final String TAG = "PicAddModel_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, PicAddModel picAddModel) throws IOException {
        if (picAddModel == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("times").value(picAddModel.times);
        jsonWriter.endObject();
    }

    @Override
    public PicAddModel readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public PicAddModel read(JsonReader jsonReader, boolean isNullGC) throws IOException {
        PicAddModel picAddModel = new PicAddModel();
        // -1 marks times as absent, which keeps it distinct from a parsed 0.
        picAddModel.times = -1;
        // A null reader yields the default model instead of throwing.
        if (jsonReader == null) {
            return picAddModel;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                char c = 65535;
                // The hash comparison is only a cheap pre-check; equals confirms the name, so any
                // other key with the same hash still falls through to skipValue.
                if (nextName.hashCode() == 110364486 && nextName.equals("times")) {
                    c = 0;
                }
                if (c != 0) {
                    jsonReader.skipValue();
                } else {
                    try {
                        // A value such as a string or a fraction makes nextInt throw. It is then
                        // reported and skipped, times stays -1, and the remaining keys are still
                        // parsed.
                        picAddModel.times = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model.PicAddModel.times\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
        } catch (Exception e2) {
            // A failure outside the per-field handling, such as input that is not an object, skips
            // the current value. The nullable path then returns null; the other path returns the
            // model as filled so far.
            if (isNullGC) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return picAddModel;
    }

    @Override
    public PicAddModel read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
