/*
 * Converts BusinessHoursEntity to and from JSON. The name field maps to the "notice" key, and the
 * workDays and holidays lists map to the "bizDayTime" and "bizHolidayTime" arrays. Each list
 * element goes through the BizDayItemEntity adapter fetched from TypeAdapterRegistry, so the
 * element format is decided there. Reading is lenient: every field starts from a default, and a
 * bad field is reported through JsonParseErrorReporter and skipped. Only a failure outside the
 * per-field handling decides whether the caller gets a partial object or null.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;

import java.io.IOException;
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class BizDayTimeEntity_TypeAdapter extends NullableTypeAdapter<BusinessHoursEntity> {
    
    private static final String TAG = "BizDayTimeEntity_TypeAdapterTAG";
    
    private StringBuilder sb;

    public BizDayTimeEntity_TypeAdapter() {
        
    }

    @Override
    public void write(JsonWriter out, BusinessHoursEntity value) throws IOException {
        // A null entity is written as JSON null. Reading that back fails at beginObject and ends
        // in the outer catch, so readNullable returns null and read returns the all-default
        // instance.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // "notice" is always written, and a null name is passed straight to JsonWriter. The two
        // lists below are instead left out entirely when they are null.
        out.name("notice")
           .value(value.name);
        if (value.workDays != null) {
            out.name("bizDayTime");
            out.beginArray();
            // The element adapter is looked up once per list rather than once per item, and each
            // element is handed to it as is.
            final TypeAdapter<BizDayItemEntity> typeAdapter_workDays_1 = TypeAdapterRegistry.<BizDayItemEntity>getAdapter(BizDayItemEntity.class);
            for (BizDayItemEntity item0 : value.workDays) {
                typeAdapter_workDays_1.write(out, item0);
            }
            out.endArray();
        }
        if (value.holidays != null) {
            out.name("bizHolidayTime");
            out.beginArray();
            final TypeAdapter<BizDayItemEntity> typeAdapter_holidays_3 = TypeAdapterRegistry.<BizDayItemEntity>getAdapter(BizDayItemEntity.class);
            for (BizDayItemEntity item0 : value.holidays) {
                typeAdapter_holidays_3.write(out, item0);
            }
            out.endArray();
        }
        out.endObject();
    }

    @Override
    public BusinessHoursEntity readNullable(JsonReader in) throws IOException {
        // Asks for null when the object as a whole can't be parsed.
        return read(in, true);
    }

    @Override
    public BusinessHoursEntity read(JsonReader in) throws IOException {
        // Asks for the defaulted instance, with whatever fields were filled, when the object as a
        // whole can't be parsed.
        return read(in, false);
    }

    @Override
    public BusinessHoursEntity read(JsonReader in, boolean isNullable) throws IOException {
        // default value.
        final BusinessHoursEntity instance = new BusinessHoursEntity();
        // Defaults are set before any parsing. A missing key, a JSON null or a skipped bad value
        // therefore leaves "" and empty lists in place rather than nulls.
        instance.name = "";
        instance.workDays = new ArrayList<>();
        TypeAdapter<BizDayItemEntity> typeAdapter_workDays_1 = TypeAdapterRegistry.<BizDayItemEntity>getAdapter(BizDayItemEntity.class);
        instance.holidays = new ArrayList<>();
        TypeAdapter<BizDayItemEntity> typeAdapter_holidays_3 = TypeAdapterRegistry.<BizDayItemEntity>getAdapter(BizDayItemEntity.class);
        // A null reader skips parsing and returns the defaulted instance, even when called through
        // readNullable.
        if (in != null) {
            try {
                in.beginObject();
                // Each known key ends in continue, which bypasses the skipValue after the switch.
                // An unknown key breaks out of the switch and its value is skipped there, so every
                // name is followed by exactly one consumed value.
                l0_while: while (in.hasNext()) {
                    String name = "";
                    switch (name = in.nextName()) {
                    case "notice":
                        try {
                            // A JSON null here is consumed without a report and keeps "". A number
                            // is accepted, since nextString returns numeric tokens as text: 12
                            // gives "12".
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                instance.name = in.nextString();
                            }
                        } catch (Exception e) {
                            // An object or array makes nextString throw. The error is reported
                            // with the field path, and the whole value is skipped so parsing
                            // resumes at the next key.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.notice" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "bizDayTime":
                        try {
                            // Unlike "notice", a null here is reported as an error, though
                            // workDays still keeps its empty default list.
                            JsonToken peekedToken = in.peek();
                            if (peekedToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.bizDayTime" + "\n" + "Expected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                            } else {
                                if (peekedToken != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.bizDayTime" + "\n" + "Expected JSONArray but was " + peekedToken);
                                    in.skipValue();
                                } else {
                                    // Items are appended to the list created with the defaults. If
                                    // "bizDayTime" appears twice in one object, the two arrays are
                                    // joined rather than the second replacing the first.
                                    in.beginArray();
                                    while (in.hasNext()) {
                                        try {
                                            instance.workDays.add(typeAdapter_workDays_1.read(in));
                                        } catch (Exception e1) {
                                            // a failure here abandons the rest of the array
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.bizDayTime" + "\n" + e1.getMessage());
                                            in.skipValue();
                                        }
                                    }
                                    in.endArray();
                                }
                            }
                        } catch (Exception e3) {
                            // This catch covers failures outside the per-item catch, such as from
                            // peek, beginArray or endArray. Items already added stay in the list.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.bizDayTime" + "\n" + e3.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "bizHolidayTime":
                        try {
                            // Handled the same way as "bizDayTime" but filling holidays, with the
                            // same reports for null and non-array values and the same appending on
                            // a repeated key.
                            JsonToken peekedToken = in.peek();
                            if (peekedToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.bizHolidayTime" + "\n" + "Expected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                            } else {
                                if (peekedToken != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.bizHolidayTime" + "\n" + "Expected JSONArray but was " + peekedToken);
                                    in.skipValue();
                                } else {
                                    in.beginArray();
                                    while (in.hasNext()) {
                                        try {
                                            instance.holidays.add(typeAdapter_holidays_3.read(in));
                                        } catch (Exception e4) {
                                            // a failure here abandons the rest of the array
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.bizHolidayTime" + "\n" + e4.getMessage());
                                            in.skipValue();
                                        }
                                    }
                                    in.endArray();
                                }
                            }
                        } catch (Exception e6) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.BizDayTimeEntity.bizHolidayTime" + "\n" + e6.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    default: break;
                    }
                    in.skipValue();
                }
                in.endObject();
            } catch (Exception e) {
                // This catch is reached when, for example, the value is a JSON null or a string,
                // so beginObject throws. With isNullable the value is skipped and null is
                // returned. Otherwise it is skipped and the instance is returned with the fields
                // read before the failure.
                if (isNullable) {
                    in.skipValue();
                    return null;
                }
                in.skipValue();
            }
        }
        return instance;
    }
}
