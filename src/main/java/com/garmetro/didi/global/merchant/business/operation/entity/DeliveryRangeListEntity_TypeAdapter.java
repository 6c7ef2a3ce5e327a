/*
 * Converts a DeliveryScheduleEntity to and from a JSON object that holds an "enableTime" object
 * and a "data" array. Each nested value goes to the adapter that TypeAdapterRegistry returns for
 * DeliveryTimeEntity or DeliveryRangeEntity. write emits only the fields that are not null. read
 * and readNullable both call read(reader, skipValue), which starts from defaults and fills fields
 * as matching keys arrive. A bad field is reported to JsonParseErrorReporter and its value
 * skipped, so later keys still parse; a failure not caught per key reaches the outer catch, where
 * skipValue decides between null and the partly filled object.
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
public final class DeliveryRangeListEntity_TypeAdapter extends NullableTypeAdapter<DeliveryScheduleEntity> {
    private static final String TAG = "DeliveryRangeListEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, DeliveryScheduleEntity value) throws IOException {
        // A null entity becomes a JSON null rather than an empty object.
        if(value == null){
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null field is left out rather than written as JSON null, so a reader sees the key as
        // absent and keeps its default.
        if(value.deliveryTime != null) {
            jsonWriter.name("enableTime");
            TypeAdapter innerAdapter = TypeAdapterRegistry.getAdapter(DeliveryTimeEntity.class);
            innerAdapter.write(jsonWriter, value.deliveryTime);
        }
        if(value.deliveryRanges != null) {
            // Each element is written by the registry's DeliveryRangeEntity adapter; an empty list
            // still writes "data": [].
            jsonWriter.name("data").beginArray();
            TypeAdapter adapter = TypeAdapterRegistry.getAdapter(DeliveryRangeEntity.class);
            for (DeliveryRangeEntity item : value.deliveryRanges) {
                adapter.write(jsonWriter, item);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    @Override
    public DeliveryScheduleEntity readNullable(JsonReader jsonReader) throws IOException {
        // Passing true makes a failed parse return null; the enableTime case below relies on this
        // to set deliveryTime to null when the nested object can't be read.
        return read(jsonReader, true);
    }

    @Override
    public DeliveryScheduleEntity read(JsonReader jsonReader) throws IOException {
        // Passing false keeps the partly filled object on failure instead of returning null.
        return read(jsonReader, false);
    }

    @Override
    public DeliveryScheduleEntity read(JsonReader jsonReader, boolean skipValue) throws IOException{
        // The range list is created before any key is read, so a missing, null or mistyped "data"
        // still gives an empty list. A repeated "data" key appends to the same list: arrays of 2
        // and then 3 items give 5 ranges.
        DeliveryScheduleEntity value = new DeliveryScheduleEntity();
        TypeAdapter timeAdapter = TypeAdapterRegistry.getAdapter(DeliveryTimeEntity.class);
        //init
        value.deliveryRanges = new java.util.ArrayList<DeliveryRangeEntity>();
        // Both nested adapters are fetched once per call and reused for every key and array
        // element.
        TypeAdapter dataAdapter = TypeAdapterRegistry.getAdapter(DeliveryRangeEntity.class);
        try {
            // A null reader returns the defaults without touching any stream.
            if(jsonReader == null) {
                return value;
            }
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                switch (key) {
                    // The next token is peeked first, so a value of the wrong type is reported and
                    // skipped as one value, and the following key is not consumed.
                    case "enableTime":
                        try{
                            JsonToken token = jsonReader.peek();
                            switch (token){
                                case BEGIN_OBJECT:
                                    // The cast ties this key to DeliveryTimeEntity_TypeAdapter;
                                    // through readNullable, a broken nested object sets
                                    // deliveryTime to null.
                                    value.deliveryTime = ((DeliveryTimeEntity_TypeAdapter) timeAdapter).readNullable(jsonReader);
                                    break;
                                case NULL:
                                    jsonReader.nextNull();
                                    break;
                                default:
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeListEntity.enableTime\nExpected JSONObject but was " + token);
                                    jsonReader.skipValue();
                            }
                        }catch (Exception e){
                            // Any exception in this case, a ClassCastException from the cast
                            // included, is reported, and the value is skipped so the loop resumes
                            // at the next key.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeListEntity.enableTime\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "data":
                        try {
                            JsonToken data_token = jsonReader.peek();
                            switch (data_token){
                                case BEGIN_ARRAY:
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        // A failing element is reported and skipped on its own,
                                        // and the loop goes on to the next element.
                                        try {
                                            ((List) value.deliveryRanges).add(dataAdapter.read(jsonReader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeListEntity.data\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                    break;
                                case NULL:
                                    // Unlike enableTime, a null "data" is reported as an error,
                                    // though the list just stays as it was created.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeListEntity.data\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();//如果是null，则直接跳过，不赋值
                                    break;
                                default:
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeListEntity.data\nExpected JSONArray but was " + data_token);
                                    jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeListEntity.data\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // An unknown key is skipped whole, nested objects and arrays included.
                    default:
                        jsonReader.skipValue();
                }
            }
            // endObject consumes the closing brace, so the caller's reader sits just after this
            // object.
            jsonReader.endObject();
            return value;
        } catch (Exception e) {
            // This is reached when a step outside the per-key guards throws, such as beginObject
            // on a token that isn't an object. {"data":[]} parses normally, but a bare string is
            // skipped here, giving null from readNullable and the defaults from read.
            if (skipValue) {
                jsonReader.skipValue();
                return null;
            } else {
                jsonReader.skipValue();
            }
        }
        // Only the read path gets here; it returns the fields that were filled before the failure.
        return value;
    }


}
