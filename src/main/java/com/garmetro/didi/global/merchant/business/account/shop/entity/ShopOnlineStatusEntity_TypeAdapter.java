/*
 * Converts ShopOnlineStatusEntity to and from Gson JSON, using some keys that differ from the
 * field names: shopOnlineStatus, shopOnlineStatusMsgForB, shopOnlineStatusDescForB and
 * shopBizTimeStr. write emits all eight keys. read first fills every field with a default, then
 * overwrites only the keys it finds. A bad value for one key is reported through
 * JsonParseErrorReporter and skipped, while a failure of the object as a whole is settled by the
 * readLite flag. readNullable and the one-argument read both delegate to the two-argument read.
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
 * mode 0 and nullable false are passed through TypeAdapterConfig. The class is final and marked
 * Keep so that code shrinking does not remove or rename it.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopOnlineStatusEntity_TypeAdapter extends NullableTypeAdapter<ShopOnlineStatusEntity> {

    private StringBuilder sb;
    private static final String TAG = "ShopOnlineStatusEntity_TypeAdapterTAG";


    /**
     * A null entity becomes a single JSON null. Otherwise every key is written, even when its
     * string is null, because JsonWriter writes a null String as a JSON null; onlineStatus is
     * written as a plain number.
     */
    @Override
    public void write(JsonWriter out,ShopOnlineStatusEntity value)throws IOException{
        if(value==null){
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("shopId").value(value.shopId);
        out.name("shopOnlineStatus").value(value.onlineStatus);
        out.name("shopOnlineStatusMsgForB").value(value.onlineStatusMsg);
        out.name("shopOnlineStatusDescForB").value(value.onlineStatusDesc);
        out.name("url").value(value.url);
        out.name("shopBizTimeStr").value(value.bizTimeStr);
        out.name("banReason").value(value.banReason);
        out.name("banAdvise").value(value.banAdvise);
        out.endObject();
    }

    /**
     * Passes readLite as true, so input that is not a readable object gives null instead of a
     * default-filled entity.
     */
    @Override
    public ShopOnlineStatusEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    // readLite: a malformed object yields null instead of the partly filled entity
    @Override
    public ShopOnlineStatusEntity read(JsonReader in, boolean readLite) throws IOException {
        ShopOnlineStatusEntity target = new ShopOnlineStatusEntity();

        // Presets every string to "" and the status to -1, so a key that is missing, null or
        // unreadable leaves these values rather than null or 0.
        target.shopId = "";
        target.onlineStatus = -1;
        target.onlineStatusMsg = "";
        target.onlineStatusDesc = "";
        target.url = "";
        target.bizTimeStr = "";
        target.banReason = "";
        target.banAdvise = "";

        // With no reader at all, the defaults are returned unchanged.
        if(in==null){
            return target;
        }
        try{
            in.beginObject();
            while (in.hasNext()){
                // Keys may arrive in any order. A repeated key overwrites the earlier value,
                // because each case simply assigns.
                switch (in.nextName()){
                    case "shopId":{
                        try{
                            // A JSON null is consumed and the break leaves the switch, so shopId
                            // keeps its "" default; the other string keys follow the same pattern.
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.shopId = in.nextString();
                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity.shopId"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "shopOnlineStatus":{
                        try{
                            // There is no null check here: if nextInt fails on a null or
                            // non-numeric token, the catch reports it and skipValue moves past it,
                            // leaving -1.
                            target.onlineStatus = in.nextInt();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity.shopOnlineStatus"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "shopOnlineStatusMsgForB":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.onlineStatusMsg = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity.shopOnlineStatusMsgForB"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "shopOnlineStatusDescForB":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.onlineStatusDesc = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity.shopOnlineStatusDescForB"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "url":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.url = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity.url"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "shopBizTimeStr":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.bizTimeStr = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity.shopBizTimeStr"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "banReason":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.banReason = in.nextString();
                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity.banReason"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }
                    // This break ends the banReason case; the banAdvise case starts on the same
                    // line and is handled like the other string keys.
                    break;	case "banAdvise":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.banAdvise = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity.banAdvise"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input do not stop parsing.
                    default:in.skipValue();
                }
            }
            in.endObject();
        }catch (Exception e){
            // Reached when the input is not a well-formed object. For example, with a bare string,
            // beginObject throws and skipValue moves past the string. The caller then gets null
            // when readLite is set, or the default-filled entity when it is not.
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
     * Passes readLite as false, so a malformed object still gives the entity with its defaults and
     * any fields already set.
     */
    @Override
    public ShopOnlineStatusEntity read(JsonReader in)throws IOException{
        return read(in, false);
    }
}
