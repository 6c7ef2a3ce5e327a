/*
 * Converts BizDayItemEntity to and from JSON, delegating each time range to the adapter registered
 * for BizBeginEndEntity in TypeAdapterRegistry. Reading starts from defaults of two empty lists,
 * an empty holiday string and false, then overwrites each field it can parse. Every bad field, and
 * every bad array element, is reported through JsonParseErrorReporter and skipped, so the rest of
 * the object still loads. Both read entry points go through read(reader, nullable); the flag only
 * decides what a failure of the whole object returns.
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
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class BizDayItemEntity_TypeAdapter extends NullableTypeAdapter<BizDayItemEntity> {
    private static final String TAG = "BizDayItemEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public BizDayItemEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public void write(JsonWriter jsonWriter, BizDayItemEntity data) throws IOException {
        if (data == null) {
            jsonWriter.nullValue();
            return;
        }
        
        jsonWriter.beginObject();
        // The two lists are written only when non-null, so a null list is omitted from the output
        // rather than written as null.
        if (data.bizTime != null) {
            jsonWriter.name("bizTime").beginArray();
            {
                // Each range is written by the registered adapter, which keeps the element format
                // identical to what reading expects.
                TypeAdapter<BizBeginEndEntity> adapter = TypeAdapterRegistry.getAdapter(BizBeginEndEntity.class);
                for (BizBeginEndEntity entity : data.bizTime) {
                    adapter.write(jsonWriter, entity);
                }
            }
            jsonWriter.endArray();
        }
        if (data.bizDay != null) {
            jsonWriter.name("bizDay").beginArray();
            for (Integer day : data.bizDay) {
                jsonWriter.value(day);
            }
            jsonWriter.endArray();
        }
        // These two keys are always written, whatever their values.
        jsonWriter.name("bizHoliday").value(data.bizHoliday);
        jsonWriter.name("restAllDay").value(data.restAllDay);
        jsonWriter.endObject();
    }

    @Override
    public BizDayItemEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public BizDayItemEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        BizDayItemEntity data = new BizDayItemEntity();
        TypeAdapter<BizBeginEndEntity> bizTimeAdapter = TypeAdapterRegistry.getAdapter(BizBeginEndEntity.class);

        // Defaults mean callers get empty lists and "" instead of null for any key that is absent,
        // null or invalid.
        data.bizTime = new ArrayList<>();
        data.bizDay = new ArrayList<>();
        data.bizHoliday = "";
        data.restAllDay = false;

        // A null reader yields the default entity.
        if (jsonReader == null) {
            return data;
        }
        
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                switch (name) {
                    case "bizTime":
                        // JsonArray
                        try {
                            JsonToken token = jsonReader.peek();
                            // A null array is reported but consumed, leaving the empty default
                            // list.
                            if (token == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizTime" + '\n' + "Expected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                                break;
                            }
                            // A non-array value such as a string or object is reported and skipped
                            // whole, again leaving the list empty.
                            if (token != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizTime" + '\n' + "Expected JSONArray but was " + token);
                                jsonReader.skipValue();
                                break;
                            }
                            jsonReader.beginArray();
                            // Elements are read one at a time so a bad one costs only itself, not
                            // the whole list.
                            while (jsonReader.hasNext()) {
                                try {
                                    // The element adapter's own result is added as is, including
                                    // whatever it returns for an element it could not fully parse.
                                    data.bizTime.add(bizTimeAdapter.read(jsonReader));
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizTime" + '\n' + e.getMessage());
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endArray();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizTime" + '\n' + e.getMessage());
                            jsonReader.skipValue();
                        }
                        
                        break;
                    
                    case "bizDay":
                        // JsonArray
                        try {
                            JsonToken token = jsonReader.peek();
                            // Same null and non-array handling as bizTime, keeping bizDay an empty
                            // list.
                            if (token == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizDay" + '\n' + "Expected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                                break;
                            }
                            if (token != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizDay" + '\n' + "Expected JSONArray but was " + token);
                                jsonReader.skipValue();
                                break;
                            }
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                try {
                                    // An element nextInt cannot read as a whole number, such as
                                    // 2.5, is reported and skipped, so [1,2.5,3] gives [1,3].
                                    data.bizDay.add(jsonReader.nextInt());
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizDay" + '\n' + e.getMessage());
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endArray();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizDay" + '\n' + e.getMessage());
                            jsonReader.skipValue();
                        }
                        
                        break;
                    
                    case "bizHoliday":
                        try {
                            // A null holiday leaves the default "" in place.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                break;
                            }
                            data.bizHoliday = jsonReader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.bizHoliday" + '\n' + e.getMessage());
                            jsonReader.skipValue();
                        }
                        
                        break;
                    
                    case "restAllDay":
                        try {
                            // The flag accepts several encodings; a null keeps the default false.
                            JsonToken token = jsonReader.peek();
                            if (token == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else if (token == JsonToken.STRING) {
                                // Boolean.parseBoolean gives true only for "true" ignoring case,
                                // so "yes" or "1" as a string reads as false.
                                data.restAllDay = Boolean.parseBoolean(jsonReader.nextString());
                            } else if (token == JsonToken.NUMBER) {
                                // Any non-zero number counts as true, so 0 gives false and 2 gives
                                // true.
                                data.restAllDay = jsonReader.nextInt() != 0;
                            } else {
                                // Any other token goes to nextBoolean; an object or array there
                                // throws and is reported and skipped.
                                data.restAllDay = jsonReader.nextBoolean();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity.restAllDay" + '\n' + e.getMessage());
                            jsonReader.skipValue();
                        }
                        
                        break;
                    
                    default:
                        // Unknown keys are consumed and ignored.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (Exception e) {
            // On a failure outside the per-field handlers, nullable mode returns null; plain mode
            // keeps the fields already parsed and the defaults for the rest.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
    
        return data;
    }
}
