/*
 * Converts ShopSignUpDetail to and from Gson JSON under the keys title, msg, url, reason and
 * advise, which map in that order onto shopName, contactName, contactPhone, address and remark.
 * Error reports use the ShopScoreKpiEntity path with the JSON key. read presets all five fields to
 * "", overwrites them from matching keys, reports and skips bad values key by key, and skips
 * unknown keys. write uses the same keys, so its output reads back into the same fields.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The type parameter is ShopSignUpDetail, so every method here reads and writes that class. Like
 * the other adapters, it is final and marked Keep.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopScoreKpiEntity_TypeAdapter extends NullableTypeAdapter<ShopSignUpDetail> {

    private StringBuilder sb;
    private static final String TAG = "ShopScoreKpiEntity_TypeAdapterTAG";


    /**
     * Writes shopName under title, contactName under msg, contactPhone under url, address under
     * reason and remark under advise. Null strings come out as JSON null, and a null detail comes
     * out as a single null.
     */
    @Override
    public void write(JsonWriter out,ShopSignUpDetail value)throws IOException{
        if(value==null){
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("title").value(value.shopName);
        out.name("msg").value(value.contactName);
        out.name("url").value(value.contactPhone);
        out.name("reason").value(value.address);
        out.name("advise").value(value.remark);
        out.endObject();
    }

    /**
     * readLite is true here, so a broken object gives null to the caller rather than an entity of
     * empty strings.
     */
    @Override
    public ShopSignUpDetail readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    // readLite: a malformed object yields null instead of the partly filled entity
    @Override
    public ShopSignUpDetail read(JsonReader in, boolean readLite) throws IOException {
        // All five fields start as "", so a key that is absent or null never leaves a null string
        // behind.
        ShopSignUpDetail target = new ShopSignUpDetail();

        target.shopName = "";
        target.contactName = "";
        target.contactPhone = "";
        target.address="";
        target.remark = "";
        // A null reader returns the all-empty entity without parsing anything.
        if(in==null){
            return target;
        }
        try{
            in.beginObject();
            while (in.hasNext()){
                switch (in.nextName()){
                    case "title":{
                        try{
                            // A JSON null is consumed and the break exits the switch, keeping the
                            // "" default; each later key repeats this pattern.
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.shopName = in.nextString();
                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopScoreKpiEntity.title"+ "\n" + e.getMessage());
                            // Any other failure, such as an object where a string is expected, is
                            // reported under the key and skipped, so the following keys are still
                            // parsed.
                            in.skipValue();
                        }
                    }break;
                    case "msg":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.contactName = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopScoreKpiEntity.msg"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "url":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            // The url key fills contactPhone. write uses the same pairing, so
                            // changing it on one side alone would send values into different
                            // fields on a round trip.
                            target.contactPhone = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopScoreKpiEntity.url"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "reason":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.address = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopScoreKpiEntity.reason"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "advise":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.remark = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopScoreKpiEntity.advise"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    // Keys outside the five known ones are skipped without any report.
                    default:in.skipValue();
                }
            }
            in.endObject();
        }catch (Exception e){
            // On a failure outside the per-key handlers, the current value is skipped. readLite
            // then decides between returning null and returning the entity as filled so far.
            if(readLite){
                in.skipValue();
                return null;
            }else {
                in.skipValue();
            }
        }
        return target;
    }
    /**
     * readLite is false here, so even a malformed input yields a non-null entity.
     */
    @Override
    public ShopSignUpDetail read(JsonReader in)throws IOException{
        return read(in, false);
    }
}
