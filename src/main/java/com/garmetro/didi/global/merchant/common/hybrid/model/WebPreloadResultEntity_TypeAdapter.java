/*
 * Reads and writes WebPreloadResultEntity as a JSON object whose only recognised key is modules,
 * an array whose elements go through the adapter that TypeAdapterRegistry returns for
 * WebPreloadModel. A bad modules value is reported through JsonParseErrorReporter and skipped
 * instead of stopping the parse. The modules field keeps the list created at the start, so any
 * entity that is returned has a non-null list, even when the input is empty or malformed.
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
 * 接口外层实体
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class WebPreloadResultEntity_TypeAdapter extends NullableTypeAdapter<WebPreloadResultEntity> {
    private StringBuilder sb;
    private static final String TAG = "WebPreloadResultEntity_TypeAdapterTAG";

    public void write(JsonWriter jsonWriter, WebPreloadResultEntity preloadResultEntity) throws IOException {
        if (preloadResultEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        if (preloadResultEntity.modules != null) {
            // A null modules list leaves the key out, so such an entity is written as {}.
            jsonWriter.name("modules").beginArray();
            TypeAdapter list = TypeAdapterRegistry.getAdapter(WebPreloadModel.class);

            for (WebPreloadModel model : preloadResultEntity.modules) {
                list.write(jsonWriter, model);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    public WebPreloadResultEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    public WebPreloadResultEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        WebPreloadResultEntity resultEntity = new WebPreloadResultEntity();
        // This list is only ever appended to, never replaced, so callers can iterate it without a
        // null check.
        resultEntity.modules = new ArrayList();
        TypeAdapter moduleAdapter = TypeAdapterRegistry.getAdapter(WebPreloadModel.class);
        // A null reader yields the entity with an empty list.
        if (jsonReader == null) {
            return resultEntity;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // c becomes 0 only for the name modules and otherwise stays 65535. The hash
                // comparison is a quick filter, and equals confirms the match.
                char c = 65535;
                if (nextName.hashCode() == 1227433863 && nextName.equals("modules")) {
                    c = 0;
                }
                if (c != 0) {
                    // Every other key is skipped.
                    jsonReader.skipValue();
                } else {
                    try {
                        JsonToken peek = jsonReader.peek();
                        // "modules": null is reported and consumed, and the list stays empty.
                        if (peek == JsonToken.NULL) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadResultEntity.modules\nExpected JSONArray but was JsonToken.NULL");
                            jsonReader.nextNull();
                        } else if (peek != JsonToken.BEGIN_ARRAY) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadResultEntity.modules\nExpected JSONArray but was " + peek);
                            jsonReader.skipValue();
                        } else {
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                // A module element that throws is reported and skipped, so one bad
                                // element does not lose the rest.
                                try {
                                    ((List) resultEntity.modules).add(moduleAdapter.read(jsonReader));
                                } catch (Exception e1) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadResultEntity.modules\n" + e1.getMessage());
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endArray();
                        }
                    } catch (Exception e1) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadResultEntity.modules\n" + e1.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return resultEntity;
        } catch (Exception e) {
            // With nullable set, a top-level failure returns null; otherwise the entity read so
            // far is returned.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
            return resultEntity;
        }
    }

    public WebPreloadResultEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
