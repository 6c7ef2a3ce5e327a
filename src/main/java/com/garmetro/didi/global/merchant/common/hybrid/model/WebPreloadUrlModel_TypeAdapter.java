/*
 * Maps WebPreloadUrlModel to a JSON object with url and type strings, and back. Reading starts
 * from empty-string defaults and replaces a field only when a non-null value is read. A field that
 * cannot be read as a string is reported and skipped. url and type are therefore never null in a
 * returned object, and the only null result comes from readNullable after a top-level failure.
 */
package com.garmetro.didi.global.merchant.common.hybrid.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 预加载的资源地址
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class WebPreloadUrlModel_TypeAdapter extends NullableTypeAdapter<WebPreloadUrlModel> {
    private StringBuilder sb;
    private static final String TAG = "WebPreloadUrlModel_TypeAdapterTAG";

    public void write(JsonWriter jsonWriter, WebPreloadUrlModel preloadUrlModel) throws IOException {
        if (preloadUrlModel == null) {
            jsonWriter.nullValue();
            return;
        }
        // Both fields are written even when null, unlike the null lists in the other two adapters,
        // which leave their key out.
        jsonWriter.beginObject();
        // url地址
        jsonWriter.name("url").value(preloadUrlModel.url);
        // 预缓存的资源类型
        jsonWriter.name("type").value(preloadUrlModel.type);
        jsonWriter.endObject();
    }

    public WebPreloadUrlModel readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    public WebPreloadUrlModel read(JsonReader jsonReader, boolean nullable) throws IOException {
        WebPreloadUrlModel preloadUrlModel = new WebPreloadUrlModel();
        // With these defaults, a missing key and a JSON null give the same result: an empty
        // string.
        preloadUrlModel.url = "";
        preloadUrlModel.type = "";
        if (jsonReader == null) {
            return preloadUrlModel;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // c is 0 for url, 1 for type, and stays 65535 for any other key, which is then
                // skipped. The hash value narrows the name before equals confirms it.
                char c = 65535;
                int hashCode = nextName.hashCode();
                if (hashCode != 116079) {
                    if (hashCode == 3575610 && nextName.equals("type")) {
                        c = 1;
                    }
                } else if (nextName.equals("url")) {
                    c = 0;
                }
                if (c != 0) {
                    if (c != 1) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            // A null type keeps the default; nextString accepts a number as its
                            // text, so 5 becomes "5".
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                preloadUrlModel.type = jsonReader.nextString();
                            }
                        } catch (Exception e1) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadUrlModel.type\n" + e1.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                } else {
                    try {
                        // url follows the same rules; an object or array value throws, is reported
                        // under url, and is skipped.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            preloadUrlModel.url = jsonReader.nextString();
                        }
                    } catch (Exception e1) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadUrlModel.url\n" + e1.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
        } catch (Exception e1) {
            // In the non-nullable case, control falls through to the shared return below and
            // yields the partly filled object.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return preloadUrlModel;
    }

    public WebPreloadUrlModel read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
