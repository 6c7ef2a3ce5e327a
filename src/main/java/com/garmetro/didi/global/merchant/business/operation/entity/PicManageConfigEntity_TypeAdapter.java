/*
 * Converts ServiceInfoEntity to and from a JSON object that maps items to an array under "list",
 * title to "tipsNum" and content to "url". List elements are passed to the KeyValueEntity adapter
 * that TypeAdapterRegistry returns. Each key is parsed in its own try block, so one malformed
 * field is reported through JsonParseErrorReporter and skipped without losing the others. Only a
 * failure of the surrounding object brings in the nullable versus non-nullable split in
 * read(reader, isNullable).
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

@Keep
@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(mode = 0, nullable = false)
public final class PicManageConfigEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<ServiceInfoEntity> {
    private static final String TAG = "PicManageConfigEntity_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter jsonWriter, ServiceInfoEntity instance) throws IOException {
        if (instance == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        if(instance.items != null){
            // array
            jsonWriter.name("list").beginArray();
            // Looked up once and reused for every element of items.
            TypeAdapter<KeyValueEntity> item = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(KeyValueEntity.class);
            for(KeyValueEntity entity : instance.items){
                item.write(jsonWriter, entity);
            }
            jsonWriter.endArray();
        }
        jsonWriter.name("tipsNum").value(instance.title);
        jsonWriter.name("url").value(instance.content);
        jsonWriter.endObject();
    }

    @Override
    public ServiceInfoEntity readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public ServiceInfoEntity read(JsonReader reader, boolean isNullable) throws IOException {
        ServiceInfoEntity instance = new ServiceInfoEntity();
        instance.items = new ArrayList<>();
        TypeAdapter<KeyValueEntity> list = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(KeyValueEntity.class);
        instance.title = "";
        instance.content = "";

        if (reader != null) {
            // a failure outside a single field skips the whole object
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "list":
                            try {
                                JsonToken token = reader.peek();
                                switch (token) {
                                    case BEGIN_ARRAY:
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            // A failed element is reported and skipped so the rest
                                            // of the array is still read; the failed element is
                                            // simply absent from items.
                                            try {
                                                instance.items.add(list.read(reader));
                                            } catch (Exception e) {
                                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageConfigEntity.list\n"
                                                        + e.getMessage());
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endArray();
                                        break;

                                    // A JSON null is reported, then consumed, leaving items as the
                                    // empty list.
                                    case NULL:
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageConfigEntity.list\nExpected JSONArray but was JsonToken.NULL");
                                        reader.nextNull();
                                        break;

                                    default:
                                        // Any other token, such as an object or a string, is
                                        // reported with the token's name and skipped whole.
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageConfigEntity.list\nExpected JSONArray but was "
                                                + token);
                                        reader.skipValue();
                                        break;
                                }
                            } catch (Exception e) {
                                // Covers failures in the array handling itself, such as a
                                // malformed end of array, so the following keys can still be
                                // tried.
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageConfigEntity.list\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "tipsNum":
                            try {
                                // A JSON null is consumed without touching title, so it keeps ""
                                // or an earlier value. nextString also accepts a number token, so
                                // "tipsNum": 3 yields title "3"; a boolean or object throws, is
                                // reported and skipped, leaving title unchanged.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    instance.title = reader.nextString();
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageConfigEntity.tipsNum\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "url":
                            try {
                                // Same rule for url into content: null keeps the current value,
                                // numbers become their text, and other tokens are reported and
                                // skipped.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    instance.content = reader.nextString();
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageConfigEntity.url\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
            } catch (Exception exception) {
                // If the object itself is broken, the reader is moved past the value. Nullable
                // reads return null; plain reads return the instance with the defaults plus
                // whatever fields were parsed before the failure.
                if(isNullable) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        }
        return instance;
    }

    @Override
    public ServiceInfoEntity read(JsonReader reader) throws IOException {
        return this.read(reader,false);
    }
}
