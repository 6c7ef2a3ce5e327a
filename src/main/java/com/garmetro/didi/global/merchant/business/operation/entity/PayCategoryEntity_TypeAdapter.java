/*
 * Converts a PayGroupEntity to and from a JSON object: title travels as "categoryName", subtitle
 * as "categoryId" and the modes list as the "payModeList" array. Each list element is written and
 * read by the adapter that TypeAdapterRegistry returns for PayModeEntity. read and readNullable
 * both call read(reader, skipValue), which starts from empty strings and an empty list and fills
 * fields from matching keys. A bad field is reported to JsonParseErrorReporter and skipped, so the
 * remaining keys still parse.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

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
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class PayCategoryEntity_TypeAdapter extends NullableTypeAdapter<PayGroupEntity> {
    private static final String TAG = "PayCategoryEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, PayGroupEntity value) throws IOException {
        // A null entity is written as JSON null.
        if(value == null){
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Both string keys are always written, and categoryId carries the subtitle field as a
        // string.
        jsonWriter.name("categoryName").value(value.title);
        jsonWriter.name("categoryId").value(value.subtitle);
        // A null list leaves out "payModeList", which read turns back into an empty list; an empty
        // list writes [].
        if(value.modes != null) {
            jsonWriter.name("payModeList").beginArray();
            TypeAdapter adapter = TypeAdapterRegistry.getAdapter(PayModeEntity.class);
            for (PayModeEntity item : value.modes) {
                adapter.write(jsonWriter, item);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    @Override
    public PayGroupEntity readNullable(JsonReader jsonReader) throws IOException {
        // Passing true makes a failed parse return null, whereas read keeps the partly filled
        // group.
        return read(jsonReader, true);
    }

    @Override
    public PayGroupEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public PayGroupEntity read(JsonReader jsonReader, boolean skipValue) throws IOException{
        // The list exists before any key is read, so a missing, null or mistyped "payModeList"
        // leaves it empty. A second "payModeList" key appends to it: arrays of 1 and then 2 modes
        // give 3.
        PayGroupEntity value = new PayGroupEntity();
        //init
        value.title = "";
        value.subtitle = "";
        value.modes = new java.util.ArrayList<PayModeEntity>();
        // The element adapter is fetched once and reused for every array element.
        TypeAdapter dataAdapter = TypeAdapterRegistry.getAdapter(PayModeEntity.class);
        try {
            // A null reader returns the defaults.
            if(jsonReader == null) {
                return value;
            }
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                switch (key) {
                    case "categoryName":
                        try {
                            // A JSON null is ignored and title stays "". A number is taken as its
                            // text, and other types are reported and skipped.
                            if(jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            }else {
                                value.title = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayCategoryEntity.categoryName\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "categoryId":
                        try {
                            // categoryId is read as a string. nextString also accepts a JSON
                            // number, so "categoryId": 12 sets subtitle to "12".
                            if(jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            }else {
                                value.subtitle = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayCategoryEntity.categoryId\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "payModeList":
                        try {
                            // The token is peeked first, so an object, string or number in place
                            // of the array is reported and skipped as one value.
                            JsonToken data_token = jsonReader.peek();
                            switch (data_token){
                                case BEGIN_ARRAY:
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        // Elements go through the adapter's read, not
                                        // readNullable. A failing element is reported and skipped
                                        // by itself, and the loop moves on to the next one.
                                        try {
                                            ((List) value.modes).add(dataAdapter.read(jsonReader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayCategoryEntity.payModeList\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                    break;
                                case NULL:
                                    // A null list is reported as an error, though modes stays the
                                    // empty list.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayCategoryEntity.payModeList\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();//如果是null，则直接跳过，不赋值
                                    break;
                                default:
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayCategoryEntity.payModeList\nExpected JSONArray but was " + data_token);
                                    jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayCategoryEntity.payModeList\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // An unknown key is skipped whole.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return value;
        } catch (Exception e) {
            // Only a failure outside the per-key guards, such as a value that isn't an object,
            // lands here. The value is skipped; readNullable returns null and read falls through.
            if (skipValue) {
                jsonReader.skipValue();
                return null;
            } else {
                jsonReader.skipValue();
            }
        }
        // Only the read path gets here; it returns the fields filled before the failure.
        return value;
    }


}
