/*
 * Converts StatisticsTaskInfoEntity to and from JSON by hand, using Gson's streaming reader and
 * writer. Writing puts the three scalar fields under the keys taskID, businessID and businessExt,
 * and the list under timeRange, passing each element to the adapter that TypeAdapterRegistry holds
 * for StatisticsTaskInfoTimeEntity. Reading starts from fixed defaults and overwrites them one
 * field at a time. A field that fails to parse is reported through JsonParseErrorReporter and
 * skipped, so one bad value does not stop the rest of the object from being read.
 */
package com.garmetro.didi.global.merchant.business.statistics.model;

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
public final class StatisticsTaskInfoEntity_TypeAdapter extends NullableTypeAdapter<StatisticsTaskInfoEntity> {

    private static final String TAG = "StatisticsTaskInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * Strict read: if the object's structure breaks, it still returns the entity with whatever was
     * parsed before the failure.
     */
    @Override
    public StatisticsTaskInfoEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    /**
     * Nullable read: if the object's structure breaks, it returns null instead of a partly filled
     * entity.
     */
    @Override
    public StatisticsTaskInfoEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    /**
     * The JSON keys are spelled differently from the fields (taskId is written as taskID,
     * timeRanges as timeRange), and read expects the same spellings, so any rename must change
     * both methods together.
     */
    @Override
    public void write(JsonWriter out, StatisticsTaskInfoEntity data) throws IOException {
        if (data == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("taskID");
        out.value(data.taskId);
        out.name("businessID");
        out.value(data.businessId);
        // A null businessExt is written as a JSON null, because JsonWriter.value(String) writes
        // null for a null string.
        out.name("businessExt");
        out.value(data.businessExt);
        // A null list leaves the timeRange key out entirely, while an empty list writes an empty
        // array.
        if (data.timeRanges != null) {
            out.name("timeRange");
            out.beginArray();
            TypeAdapter<StatisticsTaskInfoTimeEntity> timeRangeAdapter = TypeAdapterRegistry.getAdapter(StatisticsTaskInfoTimeEntity.class);
            for (StatisticsTaskInfoTimeEntity entity : data.timeRanges) {
                timeRangeAdapter.write(out, entity);
            }
            out.endArray();
        }
        out.endObject();
    }

    /**
     * Example: {"taskID":7,"timeRange":null,"x":1} gives taskId 7, businessId -1, businessExt ""
     * and an empty timeRanges list; one error is reported for timeRange and the unknown key x is
     * skipped.
     */
    @Override
    public StatisticsTaskInfoEntity read(JsonReader reader, boolean isNullable) throws IOException {
        // Absent keys keep these defaults: taskId 0 but businessId -1, and an empty businessExt.
        // The list is a fresh empty one, so timeRanges is never null after a read, even when no
        // array arrives.
        StatisticsTaskInfoEntity entity =  new StatisticsTaskInfoEntity();
        entity.taskId = 0L;
        entity.businessId = -1L;
        entity.businessExt = "";
        entity.timeRanges = new ArrayList<>();
        TypeAdapter<StatisticsTaskInfoTimeEntity> timeRangeAdapter = TypeAdapterRegistry.getAdapter(StatisticsTaskInfoTimeEntity.class);
        // A null reader returns the default entity, not null, whatever isNullable says.
        if (reader != null) {
            try {
                reader.beginObject();
                // Keys may come in any order. A repeated scalar key overwrites the earlier value,
                // while a repeated timeRange key appends to the same list.
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "taskID":
                            // If nextLong cannot read the value (for example true or a nested
                            // object), the error is reported and the value skipped, so the reader
                            // is left at the next key.
                            try {
                                entity.taskId = reader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity.taskID\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "businessID":
                            try {
                                entity.businessId = reader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity.businessID\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "businessExt":
                            try {
                                // A JSON null is consumed and the empty default is kept. The
                                // continue resumes the while loop and bypasses the break.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }
                                entity.businessExt = reader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity.businessExt\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "timeRange":
                            try {
                                JsonToken timeRangeToken = reader.peek();
                                // Unlike businessExt, a null array is reported as an error, though
                                // the list still ends up empty.
                                if (timeRangeToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity.timeRange\nExpected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (timeRangeToken == JsonToken.BEGIN_ARRAY) {
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        // Each element is read in its own try block, so a bad
                                        // element is reported and skipped while the elements after
                                        // it are still added.
                                        try {
                                            entity.timeRanges.add(timeRangeAdapter.read(reader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity.timeRange\n" + e.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity.timeRange\nExpected JSONArray but was " + timeRangeToken);
                                    reader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity.timeRange\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                if (isNullable) {
                    reader.skipValue();
                    entity = null;
                } else {
                    reader.skipValue();
                }
            }
        }
        return entity;
    }
}
