/*
 * Converts PayGroupListEntity to and from a JSON object whose only recognised key, "categoryList",
 * holds an array of PayGroupEntity values. Each element is passed to the adapter that
 * TypeAdapterRegistry returns for that class. Reading is forgiving at three levels: a bad element,
 * a bad categoryList value and a broken enclosing object are each reported through
 * JsonParseErrorReporter and skipped, so parsing goes on wherever the reader can still advance.
 * Both read entry points funnel into read(reader, isNullable), and they differ only in what they
 * return when the whole object fails.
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
public final class PayModeQueryResultEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<PayGroupListEntity> {
    private static final String TAG = "PayModeQueryResultEntity_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter jsonWriter, PayGroupListEntity instance) throws IOException {
        if (instance == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        if(instance.groups != null){
            // array
            jsonWriter.name("categoryList").beginArray();
            // The element adapter is looked up once per call and reused for every entry, so each
            // element, including a null one, is encoded however that adapter encodes it.
            TypeAdapter<PayGroupEntity> item = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(PayGroupEntity.class);
            for(PayGroupEntity entity : instance.groups){
                item.write(jsonWriter, entity);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    @Override
    public PayGroupListEntity readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public PayGroupListEntity read(JsonReader reader, boolean isNullable) throws IOException {
        PayGroupListEntity instance = new PayGroupListEntity();
        instance.groups = new ArrayList<>();
        TypeAdapter<PayGroupEntity> payGroups = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(PayGroupEntity.class);

        if (reader != null) {
            // a failure outside a single field skips the whole object
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "categoryList":
                            try {
                                JsonToken token = reader.peek();
                                switch (token) {
                                    case BEGIN_ARRAY:
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            // A failing element is reported and skipped with
                                            // skipValue so the loop can move to the next array
                                            // entry; that element is left out, so an array of
                                            // three with one failure yields a list of two.
                                            try {
                                                instance.groups.add(payGroups.read(reader));
                                            } catch (Exception e) {
                                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayModeQueryResultEntity.categoryList\n"
                                                        + e.getMessage());
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endArray();
                                        break;

                                    // A JSON null is reported as an error but consumed with
                                    // nextNull, so groups stays the empty list and parsing
                                    // continues with the next key.
                                    case NULL:
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayModeQueryResultEntity.categoryList\nExpected JSONArray but was JsonToken.NULL");
                                        reader.nextNull();
                                        break;

                                    default:
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayModeQueryResultEntity.categoryList\nExpected JSONArray but was "
                                                + token);
                                        reader.skipValue();
                                        break;
                                }
                            } catch (Exception e) {
                                // Catches failures outside a single element, such as endArray on a
                                // malformed stream, reports them under categoryList and tries to
                                // skip past the value before the next key is read.
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayModeQueryResultEntity.categoryList\n"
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
                // When the object itself is broken, for example a string where an object was
                // expected, the reader is moved past that value. Nullable reads then return null,
                // while plain reads return the instance holding whatever was parsed before the
                // failure.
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
    public PayGroupListEntity read(JsonReader reader) throws IOException {
        return this.read(reader,false);
    }
}
