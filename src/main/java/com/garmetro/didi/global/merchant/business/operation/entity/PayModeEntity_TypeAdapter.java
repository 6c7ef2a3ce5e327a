/*
 * Converts a PayModeEntity to and from JSON. write emits only "payModeId", while read understands
 * "payModeName", "payModeId", "logoImg" and "isSelected". An entity written here therefore reads
 * back with only its id set, and name, logo and selected at their defaults. read and readNullable
 * both call read(reader, skipValue), which reports each bad field to JsonParseErrorReporter and
 * skips it, leaving that field at its default.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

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
public final class PayModeEntity_TypeAdapter extends NullableTypeAdapter<PayModeEntity> {
    private static final String TAG = "PayModeEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, PayModeEntity value) throws IOException {
        // A null entity is written as JSON null.
        if(value == null){
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The id is the only field written.
        jsonWriter.name("payModeId").value(value.id);
        jsonWriter.endObject();
    }

    @Override
    public PayModeEntity readNullable(JsonReader jsonReader) throws IOException {
        // Passing true makes a failed parse return null, whereas read keeps the partly filled
        // entity.
        return read(jsonReader, true);
    }

    @Override
    public PayModeEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public PayModeEntity read(JsonReader jsonReader, boolean skipValue) throws IOException{
        // The defaults are empty strings, false, and -1 for id, so an id of -1 after reading means
        // payModeId was missing or unreadable.
        PayModeEntity value = new PayModeEntity();
        //init
        value.name = "";
        value.id = -1;
        value.logo = "";
        value.selected = false;
        try {
            // A null reader returns the defaults.
            if(jsonReader == null) {
                return value;
            }
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                switch (key) {
                    case "payModeName":
                        try {
                            if(jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            }else {
                                value.name = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity.payModeName\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "payModeId":
                        try {
                            // There is no null check here: a JSON null makes nextInt throw, which
                            // is reported and skipped, so id stays -1. Gson's nextInt also parses
                            // a quoted "7" as 7, but 7.5 throws and leaves -1.
                            value.id = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity.payModeId\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "logoImg":
                        try {
                            if(jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            }else {
                                value.logo = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity.logoImg\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "isSelected":
                        try {
                            // Several encodings are accepted. A string goes through
                            // Boolean.parseBoolean, so only "true" in any case counts as true and
                            // "yes" is false. A number is true when it is not zero, so 2 is true.
                            // A null keeps the default false.
                            JsonToken flag_token = jsonReader.peek();
                            switch (flag_token){
                                case STRING:
                                    value.selected = Boolean.parseBoolean(jsonReader.nextString());
                                    break;
                                case NUMBER:
                                    value.selected = jsonReader.nextInt() != 0;
                                    break;
                                case NULL:
                                    jsonReader.nextNull();//如果是null，则直接跳过，不赋值
                                    break;
                                default:
                                    // Any other token is read with nextBoolean; an object or array
                                    // makes it throw, and the catch reports the error and skips
                                    // the whole value.
                                    value.selected = jsonReader.nextBoolean();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity.isSelected\n" + e.getMessage());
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
            // Only a failure outside the per-key guards lands here. The value is skipped;
            // readNullable returns null, while read falls through.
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
