/*
 * Converts WebPreloadModel to and from JSON with Gson's streaming reader and writer, handling the
 * module string and the list array. Each list element is read and written by the adapter that
 * TypeAdapterRegistry returns for WebPreloadUrlModel. Reading is lenient: a field with the wrong
 * shape is reported through JsonParseErrorReporter and skipped, leaving the defaults of an empty
 * module and an empty list. Only a failure outside the per-field handlers takes the last path,
 * where the nullable flag decides between returning null and returning the partly filled object.
 */
package com.garmetro.didi.global.merchant.common.hybrid.model;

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
import java.util.ArrayList;
import java.util.List;

/**
 * 页面预加载模块
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class WebPreloadModel_TypeAdapter extends NullableTypeAdapter<WebPreloadModel> {
    private StringBuilder sb;
    private static final String TAG = "WebPreloadModel_TypeAdapterTAG";

    public void write(JsonWriter jsonWriter, WebPreloadModel preloadModel) throws IOException {
        if (preloadModel == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // 预缓存的模块
        jsonWriter.name("module").value(preloadModel.module);
        // 预缓存的资源列表
        if (preloadModel.list != null) {
            // Reached only for a non-null list; a null list leaves the "list" key out of the
            // object.
            jsonWriter.name("list").beginArray();
            TypeAdapter list = TypeAdapterRegistry.getAdapter(WebPreloadUrlModel.class);

            for (WebPreloadUrlModel urlModel : preloadModel.list) {
                list.write(jsonWriter, urlModel);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    public WebPreloadModel readNullable(JsonReader jsonReader) throws IOException {
        // readNullable and read(JsonReader) differ only in this flag: with true, a top-level
        // failure yields null; with false, it yields the partly filled object.
        return read(jsonReader, true);
    }

    public WebPreloadModel read(JsonReader jsonReader, boolean nullable) throws IOException {
        WebPreloadModel webPreloadModel = new WebPreloadModel();
        // Defaults are set before parsing, so a missing key or a JSON null leaves an empty string
        // and an empty list rather than null.
        webPreloadModel.module = "";
        webPreloadModel.list = new ArrayList();
        TypeAdapter urlAdapter = TypeAdapterRegistry.getAdapter(WebPreloadUrlModel.class);
        // A null reader returns the default object without parsing.
        if (jsonReader == null) {
            return webPreloadModel;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // c records which known key matched: 0 for module, 1 for list, and it stays 65535
                // for any other name. The hash test only narrows the name, and equals confirms it.
                char c = 65535;
                int hashCode = nextName.hashCode();
                if (hashCode != -1068784020) {
                    if (hashCode == 3322014 && nextName.equals("list")) {
                        c = 1;
                    }
                } else if (nextName.equals("module")) {
                    c = 0;
                }
                if (c != 0) {
                    if (c != 1) {
                        // Unknown keys are skipped, so extra fields do not stop parsing.
                        jsonReader.skipValue();
                    } else {
                        try {
                            JsonToken peek = jsonReader.peek();
                            // A JSON null for list is reported, then consumed, and the empty
                            // default list stays.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadModel.list\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek != JsonToken.BEGIN_ARRAY) {
                                // Example: "list":"x" gives a STRING token, which is reported and
                                // skipped, so the list stays empty.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadModel.list\nExpected JSONArray but was " + peek);
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    // An element that throws is reported and skipped, so the
                                    // remaining elements of the array are still read.
                                    try {
                                        ((List) webPreloadModel.list).add(urlAdapter.read(jsonReader));
                                    } catch (Exception e1) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadModel.list\n" + e1.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            }
                        } catch (Exception e1) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadModel.list\n" + e1.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                } else {
                    try {
                        // A null module keeps the empty default; nextString also accepts a number
                        // as text, while an object or array throws and is reported under module.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            webPreloadModel.module = jsonReader.nextString();
                        }
                    } catch (Exception e1) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadModel.module\n" + e1.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return webPreloadModel;
        } catch (Exception e) {
            // Reached when the object itself cannot be read, for example when the value is not an
            // object at all; the current value is skipped before returning.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
            return webPreloadModel;
        }
    }

    public WebPreloadModel read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
