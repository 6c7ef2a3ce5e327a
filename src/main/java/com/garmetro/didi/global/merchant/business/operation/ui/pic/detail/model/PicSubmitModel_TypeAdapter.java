/*
 * Converts PicSubmitModel to and from JSON with Gson's streaming API under the keys imgName and
 * imgUrl. Reading presets both fields to an empty string, so an absent key, an explicit JSON null
 * or an unreadable value all leave an empty string instead of null. Each key is matched by hash
 * and then by equals, and its value is parsed in its own try block, so one bad field does not stop
 * the others. readNullable returns null for a malformed object, while read returns the partly
 * filled model.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model;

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
public final class PicSubmitModel_TypeAdapter extends NullableTypeAdapter<PicSubmitModel> {
    private static final String TAG = "PicSubmitModel_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, PicSubmitModel picSubmitModel) throws IOException {
        if (picSubmitModel == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("imgName").value(picSubmitModel.imgName);
        jsonWriter.name("imgUrl").value(picSubmitModel.imgUrl);
        jsonWriter.endObject();
    }

    @Override
    public PicSubmitModel readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public PicSubmitModel read(JsonReader jsonReader, boolean isNullGC) throws IOException {
        PicSubmitModel picSubmitModel = new PicSubmitModel();
        // nextString never yields null, and nulls are skipped below, so a read through the
        // non-null path always leaves both fields non-null.
        picSubmitModel.imgName = "";
        picSubmitModel.imgUrl = "";
        if (jsonReader == null) {
            return picSubmitModel;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // c stays 65535 for unknown keys and becomes 0 for imgName or 1 for imgUrl; the
                // hash only decides which equals check to try.
                char c = 65535;
                int hashCode = nextName.hashCode();
                if (hashCode != -1185088852) {
                    if (hashCode == 1916726510 && nextName.equals("imgName")) {
                        c = 0;
                    }
                } else if (nextName.equals("imgUrl")) {
                    c = 1;
                }
                // Any c other than 0 or 1 skips the value, so unknown keys do not disturb the
                // loop.
                if (c != 0) {
                    if (c != 1) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            // A JSON null is consumed without assignment, so imgUrl keeps its
                            // empty default.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                picSubmitModel.imgUrl = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            // nextString accepts strings and numbers; a boolean, array or object
                            // makes it throw, and that value is reported and skipped.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model.PicSubmitModel.imgUrl\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                } else {
                    try {
                        if (jsonReader.peek() == JsonToken.NULL) {
                            // As with imgUrl, a JSON null leaves the empty default in place.
                            jsonReader.nextNull();
                        } else {
                            picSubmitModel.imgName = jsonReader.nextString();
                        }
                    } catch (Exception e2) {
                        // The failed value is skipped so that the loop resumes at the next key.
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model.PicSubmitModel.imgName\n" + e2.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, leaving the reader positioned after this object for any
            // enclosing parse.
            jsonReader.endObject();
        } catch (Exception e3) {
            // On a structural failure, the nullable path discards the object and returns null
            // instead of a partial model.
            if (isNullGC) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return picSubmitModel;
    }

    @Override
    public PicSubmitModel read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
