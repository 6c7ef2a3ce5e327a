/*
 * Converts StatisticsTaskInfoTimeEntity to and from JSON with Gson's streaming API, using keys
 * spelled the same as the fields. For a non-null entity, writing puts out all five keys in a fixed
 * order. Reading starts from -1 for both times and empty strings for the three text fields, then
 * overwrites each field it finds. Any value it cannot parse is reported and skipped, so the
 * remaining keys are still read. The nullable flag only decides what a structurally broken object
 * returns.
 */
package com.garmetro.didi.global.merchant.business.statistics.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class StatisticsTaskInfoTimeEntity_TypeAdapter extends NullableTypeAdapter<StatisticsTaskInfoTimeEntity> {

    private static final String TAG = "StatisticsTaskInfoTimeEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * Strict read: a broken object still returns the entity with whatever was parsed so far.
     */
    @Override
    public StatisticsTaskInfoTimeEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    /**
     * Nullable read: a broken object returns null.
     */
    @Override
    public StatisticsTaskInfoTimeEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    /**
     * Null strings are written as JSON nulls, but read turns those back into empty strings, so a
     * write-then-read round trip does not keep null.
     */
    @Override
    public void write(JsonWriter out, StatisticsTaskInfoTimeEntity data) throws IOException {
        if (data == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("startTime");
        out.value(data.startTime);
        out.name("endTime");
        out.value(data.endTime);
        out.name("startDate");
        out.value(data.startDate);
        out.name("endDate");
        out.value(data.endDate);
        out.name("timezone");
        out.value(data.timezone);
        out.endObject();
    }

    @Override
    public StatisticsTaskInfoTimeEntity read(JsonReader reader, boolean isNullable) throws IOException {
        // Absent keys keep these defaults. For the three strings, an absent key, a JSON null and
        // an explicit empty string all end up as "".
        StatisticsTaskInfoTimeEntity entity =  new StatisticsTaskInfoTimeEntity();
        entity.startTime = -1L;
        entity.endTime = -1L;
        entity.startDate = "";
        entity.endDate = "";
        entity.timezone = "";
        // A null reader returns the defaults, not null, in both modes.
        if (reader != null) {
            try {
                reader.beginObject();
                // Example: {"startTime":true,"endTime":99,"timezone":null,"y":1} gives startTime
                // -1 after one reported error, endTime 99 and timezone "", and the key y is
                // skipped.
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "startTime":
                            try {
                                // If nextLong throws, the value is skipped so parsing carries on
                                // from the next key.
                                entity.startTime = reader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoTimeEntity.startTime\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "endTime":
                            try {
                                entity.endTime = reader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoTimeEntity.endTime\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "startDate":
                            try {
                                // The continue jumps to the next loop iteration, bypassing the
                                // break, and the empty default stays.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }
                                entity.startDate = reader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoTimeEntity.startDate\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "endDate":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }
                                entity.endDate = reader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoTimeEntity.endDate\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "timezone":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }
                                entity.timezone = reader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoTimeEntity.timezone\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        // Unknown keys are skipped so they do not stop the loop.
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
