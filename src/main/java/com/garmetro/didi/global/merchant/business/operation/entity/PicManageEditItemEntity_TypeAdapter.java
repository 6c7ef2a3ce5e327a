/*
 * Converts BizDayItemEntity2 to and from a JSON object of four ints and two strings. startHour,
 * endHour, startMinute and endMinute map to "id", "type", "status" and "total", and startTime and
 * endTime map to "downloadUrl" and "imageName". Reading starts every int at -1 and every string at
 * "" and overwrites only the fields that parse, so after a read -1 means the field was absent,
 * rejected, or literally -1. Each key is isolated in its own try block, and errors go to
 * JsonParseErrorReporter.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(mode = 0, nullable = false)
public final class PicManageEditItemEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<BizDayItemEntity2> {
    private static final String TAG = "PicManageEditItemEntity_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter jsonWriter, BizDayItemEntity2 instance) throws IOException {
        if (instance == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id").value(instance.startHour);
        jsonWriter.name("type").value(instance.endHour);
        jsonWriter.name("downloadUrl").value(instance.startTime);
        jsonWriter.name("imageName").value(instance.endTime);
        jsonWriter.name("status").value(instance.startMinute);
        jsonWriter.name("total").value(instance.endMinute);
        jsonWriter.endObject();
    }

    @Override
    public BizDayItemEntity2 readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public BizDayItemEntity2 read(JsonReader reader, boolean isNullable) throws IOException {
        BizDayItemEntity2 instance = new BizDayItemEntity2();
        instance.startHour = -1;
        instance.endHour = -1;
        instance.startTime = "";
        instance.endTime = "";
        instance.startMinute = -1;
        instance.endMinute = -1;

        if (reader != null) {
            // a failure outside a single field skips the whole object
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "id":
                            // nextInt reads JSON numbers and numeric strings such as "9". A JSON
                            // null, a fraction like 9.5 or a value outside int range throws; the
                            // value is reported and skipped, and startHour keeps -1 or its earlier
                            // value. Unlike the string fields there is no null check, so null
                            // counts as an error here.
                            try{
                                instance.startHour = reader.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditItemEntity.id\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "type":
                            // Same int rules for endHour: numbers and numeric strings are
                            // accepted, anything else is reported and leaves endHour unchanged.
                            try{
                                instance.endHour = reader.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditItemEntity.type\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "downloadUrl":
                            try {
                                // A JSON null is consumed quietly and leaves startTime as ""; a
                                // number is taken as its text, and objects, arrays or booleans are
                                // reported and skipped.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    instance.startTime = reader.nextString();
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditItemEntity.downloadUrl\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "imageName":
                            try {
                                // Same string rule for endTime.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    instance.endTime = reader.nextString();
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditItemEntity.imageName\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "status":
                            // Same int rules for startMinute, including null being reported as an
                            // error.
                            try{
                                instance.startMinute = reader.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditItemEntity.status\n"
                                        + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "total":
                            // Same int rules for endMinute; after this key the object loop
                            // continues until the closing brace.
                            try{
                                instance.endMinute = reader.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEditItemEntity.total\n"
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
                // reads return the instance with -1 and "" defaults plus any fields read before
                // the failure.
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
    public BizDayItemEntity2 read(JsonReader reader) throws IOException {
        return this.read(reader,false);
    }
}
