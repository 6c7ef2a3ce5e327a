/*
 * Converts WorkTimeListEntity to and from a JSON object whose only recognised key, "list", holds
 * an array of BizDayItemEntity2 values stored in days. Each element is read and written by the
 * adapter that TypeAdapterRegistry returns for BizDayItemEntity2. Bad elements, a bad "list" value
 * and a broken enclosing object are each reported through JsonParseErrorReporter and skipped at
 * their own level. read(reader) and readNullable differ only in whether a broken object gives back
 * a partial instance or null.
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
public final class PicManageEditEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<WorkTimeListEntity> {
    private static final String TAG = "PicManageEditEntity_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter jsonWriter, WorkTimeListEntity instance) throws IOException {
        if (instance == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        if(instance.days != null){
            // array
            jsonWriter.name("list").beginArray();
            // The element adapter is fetched once and reused for every day.
            TypeAdapter<BizDayItemEntity2> item = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(BizDayItemEntity2.class);
            for(BizDayItemEntity2 entity : instance.days){
                item.write(jsonWriter, entity);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    @Override
    public WorkTimeListEntity readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public WorkTimeListEntity read(JsonReader reader, boolean isNullable) throws IOException {
        WorkTimeListEntity instance = new WorkTimeListEntity();
        instance.days = new ArrayList<>();
        TypeAdapter<BizDayItemEntity2> list = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(BizDayItemEntity2.class);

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
                                            // A failed element is reported and skipped; the loop
                                            // continues, so for example five entries with one bad
                                            // one leave four in days.
                                            try {
                                                instance.days.add(list.read(reader));
                                            } catch (Exception e) {
                                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditEntity.list\n"
                                                        + e.getMessage());
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endArray();
                                        break;

                                    // A JSON null is reported as an error and consumed, leaving
                                    // days empty.
                                    case NULL:
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditEntity.list\nExpected JSONArray but was JsonToken.NULL");
                                        reader.nextNull();
                                        break;

                                    default:
                                        // Any non-array, non-null token is reported with its name
                                        // and skipped whole.
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditEntity.list\nExpected JSONArray but was "
                                                + token);
                                        reader.skipValue();
                                        break;
                                }
                            } catch (Exception e) {
                                // Covers failures outside a single element, such as a malformed
                                // end of array, so parsing can still move on to the next key.
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditEntity.list\n"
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
                // A broken enclosing object is skipped. Nullable reads then return null; plain
                // reads return the instance with whatever days were collected before the failure.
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
    public WorkTimeListEntity read(JsonReader reader) throws IOException {
        return this.read(reader,false);
    }
}
