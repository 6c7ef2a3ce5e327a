/*
 * Converts PushShopRestartEntity to and from a JSON object with a single shopId key, using Gson's
 * streaming reader and writer by hand. write emits a JSON null for a null entity, otherwise an
 * object with the shopId value. Both public read methods call read(reader, nullable): readNullable
 * passes true and read passes false. Parsing starts from an entity whose shopId is the empty
 * string, fills it from the stream, skips any other key, and reports a bad field value without
 * stopping.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(mode = 0, nullable = false)
public final class PushShopRestartEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<PushShopRestartEntity> {
    private static final String TAG = "PushShopRestartEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, PushShopRestartEntity pushShopRestartEntity) throws IOException {
        if (pushShopRestartEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("shopId").value(pushShopRestartEntity.shopId);
        jsonWriter.endObject();
    }

    @Override
    public PushShopRestartEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public PushShopRestartEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PushShopRestartEntity pushShopRestartEntity = new PushShopRestartEntity();
        // Default left in place when the key is missing, null or its value cannot be read as a
        // string.
        pushShopRestartEntity.shopId = "";
        // A null reader skips parsing and returns the default entity, even for a nullable read.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int fieldIndex = -1;
                    // The hash comparison is a quick filter; equals confirms the exact name before
                    // the field is chosen.
                    if (nextName.hashCode() == -903151951 && nextName.equals("shopId")) {
                        fieldIndex = 0;
                    }
                    if (fieldIndex != 0) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            // A JSON null is consumed but keeps the default, so {"shopId":null}
                            // yields shopId "".
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                pushShopRestartEntity.shopId = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            // The bad value is reported with the field's path and skipped, so
                            // later keys are still read.
                            com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushShopRestartEntity.shopId\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e) {
                // a nullable read gives null when the object can't be parsed
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                // A non-nullable read falls through and returns the entity with whatever was set
                // before the failure.
                jsonReader.skipValue();
            }
        }
        return pushShopRestartEntity;
    }

    @Override
    public PushShopRestartEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
