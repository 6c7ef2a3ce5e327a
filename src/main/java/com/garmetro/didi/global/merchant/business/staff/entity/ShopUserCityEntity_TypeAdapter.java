/*
 * Converts a CityEntity to and from a JSON object with "cityId" (a long) and "cityName" (a
 * string). read starts from cityId -1L and cityName "". A bad field is reported through
 * JsonParseErrorReporter and skipped, and unknown names are skipped. The two fields treat JSON
 * null differently: cityName keeps "" without a report, while cityId is reported and stays -1.
 * readNullable gives null when the whole object fails, and read(in) gives the partly filled
 * entity.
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
public final class ShopUserCityEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<CityEntity> {
    private StringBuilder sb;

    private static final String TAG = "ShopUserCityEntity_TypeAdapterTAG";

    /**
     * Both names are always written. cityId -1 is written as the number -1, and read keeps it as
     * -1.
     */
    @Override
    public void write(JsonWriter out, CityEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("cityId").value(value.cityId);
        out.name("cityName").value(value.cityName);
        out.endObject();
    }
    @Override
    public CityEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public CityEntity read(JsonReader in,boolean nullable) throws IOException {
        CityEntity newObjEntity = new CityEntity();
        // -1L marks a missing or unreadable id. For example, {"cityName":"x"} reads as cityId -1.
        newObjEntity.cityId =  -1L;
        newObjEntity.cityName =  "";
        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String _Name = in.nextName();
                    int _Switch = -1;
                    // The hashCode switch narrows the name and equals confirms it. Unmatched names
                    // keep _Switch at -1 and their values are skipped.
                    switch (_Name.hashCode()) {
                        case -1360137242: {
                            if (_Name.equals("cityId")) {
                                _Switch = 0;
                            }
                            break;
                        }
                        case -1421682026: {
                            if (_Name.equals("cityName")) {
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
                                // There is no null check here. For {"cityId":null} or
                                // {"cityId":"abc"}, nextLong throws, the error is reported,
                                // skipValue consumes the token, and cityId stays -1.
                                newObjEntity.cityId = in.nextLong();
                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserCityEntity.cityId").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        }
                        case 1: {
                            try {
                                // A null cityName is consumed without a report, and the break
                                // leaves the switch with "" kept.
                                if (in.peek().equals(com.google.gson.stream.JsonToken.NULL)) {
                                    in.nextNull();
                                    break;
                                }
                                newObjEntity.cityName = in.nextString();
                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserCityEntity.cityName").append("\n").append(e.getMessage()).toString());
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
    public CityEntity read(JsonReader in) throws IOException {
        // A plain read is the non-nullable variant.
        return read(in,false);
    }

}
