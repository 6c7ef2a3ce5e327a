/*
 * Converts a BrandEntity to and from a JSON object holding two string fields, "brandId" and
 * "brandName", which match the entity field names. Both fields start as "", a JSON null leaves
 * them at "", and any other bad value is reported through JsonParseErrorReporter and skipped.
 * Unknown names are skipped. readNullable returns null when the whole object fails to parse, while
 * read(in) returns the partly filled entity.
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
public final class ShopUserBrandEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<BrandEntity> {
    private StringBuilder sb;

    private static final String TAG = "ShopUserBrandEntity_TypeAdapterTAG";

    /**
     * Both names are always written. A null field is written as JSON null, which read turns back
     * into "".
     */
    @Override
    public void write(JsonWriter out, BrandEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("brandId").value(value.brandId);
        out.name("brandName").value(value.brandName);
        out.endObject();
    }
    @Override
    public BrandEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public BrandEntity read(JsonReader in,boolean nullable) throws IOException {
        // The "" defaults mean an entity from read never has null strings.
        BrandEntity newObjEntity = new BrandEntity();
        newObjEntity.brandId =  "";
        newObjEntity.brandName =  "";
        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String _Name = in.nextName();
                    int _Switch = -1;
                    // The hashCode switch narrows the name and equals confirms it. Anything
                    // unmatched keeps _Switch at -1 and is skipped.
                    switch (_Name.hashCode()) {
                        case 137727746: {
                            if (_Name.equals("brandId")) {
                                _Switch = 0;
                            }
                            break;
                        }
                        case -787472718: {
                            if (_Name.equals("brandName")) {
                                _Switch = 1;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    switch (_Switch) {
                        case 0: {
                            try {
                                // A null is consumed without a report, and the break leaves the
                                // field switch with brandId still "".
                                if (in.peek().equals(com.google.gson.stream.JsonToken.NULL)) {
                                    in.nextNull();
                                    break;
                                }
                                // A numeric id is accepted as text, so {"brandId":7} gives "7".
                                newObjEntity.brandId = in.nextString();
                            }catch(Exception e){
                                // An object or array value makes nextString throw. It is reported
                                // and skipped whole, and brandId stays "".
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserBrandEntity.brandId").append("\n").append(e.getMessage()).toString());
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
                                newObjEntity.brandName = in.nextString();
                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserBrandEntity.brandName").append("\n").append(e.getMessage()).toString());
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
    public BrandEntity read(JsonReader in) throws IOException {
        return read(in,false);
    }

}
