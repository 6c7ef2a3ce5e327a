/*
 * Converts a StaffOptionEntity to and from JSON, with five string fields stored under JSON names
 * that differ from the field names: "name" to firstName, "calling_code" to lastName, "country_id"
 * to phone, "area" to email, and "sort_key" to remark. write emits all five in that order, and
 * read accepts them in any order. Every field starts as "", and a JSON null leaves it at ""
 * without a report. Field errors are reported with the key's path and skipped. A failure of the
 * whole object gives null from readNullable and the partly filled entity from read(in).
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class CountryCodeEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<StaffOptionEntity> {
    private StringBuilder sb;

    private static final String TAG = "CountryCodeEntity_TypeAdapterTAG";

    /**
     * All five names are always written. A null field is written as JSON null by
     * JsonWriter.value(String), which read turns back into "".
     */
    @Override
    public void write(JsonWriter out, StaffOptionEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("name").value(value.firstName);
        out.name("calling_code").value(value.lastName);
        out.name("country_id").value(value.phone);
        out.name("area").value(value.email);
        out.name("sort_key").value(value.remark);
        out.endObject();
    }
    @Override
    public StaffOptionEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public StaffOptionEntity read(JsonReader in,boolean nullable) throws IOException {
        // Each string starts as "", and nextString never returns null, so an entity from read
        // never holds null strings.
        StaffOptionEntity newObjEntity = new StaffOptionEntity();
        newObjEntity.firstName =  "";
        newObjEntity.lastName =  "";
        newObjEntity.phone =  "";
        newObjEntity.email =  "";
        newObjEntity.remark =  "";
        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String _Name = in.nextName();
                    int _Switch = -1;
                    // The switch matches the exact key text. An unknown key leaves _Switch at -1
                    // and its value is skipped.
                    switch (_Name) {
                        case "name": {
                            _Switch = 0;
                            break;
                        }
                        case "calling_code": {
                            _Switch = 1;
                            break;
                        }
                        case "country_id": {
                            _Switch = 2;
                            break;
                        }
                        case "area": {
                            _Switch = 3;
                            break;
                        }
                        case "sort_key": {
                            _Switch = 4;
                            break;
                        }
                        default:
                            break;
                    }
                    switch (_Switch) {
                        case 0: {
                            try {
                                // A null is consumed silently, and the break leaves the field
                                // switch with "" kept. A number is accepted as text by nextString,
                                // so {"name":12} gives firstName "12".
                                if (in.peek().equals(com.google.gson.stream.JsonToken.NULL)) {
                                    in.nextNull();
                                    break;
                                }
                                newObjEntity.firstName = in.nextString();
                            }catch(Exception e){
                                // An object or array under the key makes nextString throw. The
                                // error is reported, and skipValue skips the whole nested value so
                                // the next name can be read.
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.CountryCodeEntity.name").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        }
                        case 1: {
                            try {
                                if (in.peek().equals(com.google.gson.stream.JsonToken.NULL)) {
                                    in.nextNull();
                                    break;
                                }
                                // For {"calling_code":86}, nextString returns "86", which is
                                // stored in lastName.
                                newObjEntity.lastName = in.nextString();
                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.CountryCodeEntity.calling_code").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        }
                        case 2: {
                            try {
                                if (in.peek().equals(com.google.gson.stream.JsonToken.NULL)) {
                                    in.nextNull();
                                    break;
                                }
                                // The value under "country_id" is stored in phone. A null or
                                // failing value leaves phone at "".
                                newObjEntity.phone = in.nextString();
                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.CountryCodeEntity.country_id").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        }
                        case 3: {
                            try {
                                if (in.peek().equals(com.google.gson.stream.JsonToken.NULL)) {
                                    in.nextNull();
                                    break;
                                }
                                // The value under "area" is stored in email, following the same
                                // null and error rules as the other fields.
                                newObjEntity.email = in.nextString();
                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.CountryCodeEntity.area").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        }
                        case 4: {
                            try {
                                if (in.peek().equals(com.google.gson.stream.JsonToken.NULL)) {
                                    in.nextNull();
                                    break;
                                }
                                // The value under "sort_key" is stored in remark, the last of the
                                // five mapped fields.
                                newObjEntity.remark = in.nextString();
                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.CountryCodeEntity.sort_key").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        }
                        default: {
                            in.skipValue();
                            break;
                        }
                    }
                }
                in.endObject();
            } catch (Exception e) {
                if (nullable) {
                    in.skipValue();
                    return null;
                }
                in.skipValue();
            }
        }
        return newObjEntity;
    }

    @Override
    public StaffOptionEntity read(JsonReader in) throws IOException {
        // A plain read is the non-nullable variant.
        return read(in,false);
    }

}
