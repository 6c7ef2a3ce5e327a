/*
 * Converts ShopSignUpListEntity to and from Gson JSON: url maps to title, signUpNum to count,
 * buttonText to subtitle, and list to items. The elements of items are handled by the
 * ShopSignUpItemEntity adapter taken from TypeAdapterRegistry. read presets defaults, including a
 * new empty items list, then overwrites fields from matching keys. A failure inside one list
 * element is reported and skipped without abandoning the rest of the array. The same per-key
 * reporting and readLite handling as the other adapters apply to the scalar keys and to the object
 * as a whole.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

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

/**
 * The type parameter is ShopSignUpListEntity, and the nested items are delegated to another
 * registered adapter rather than parsed here.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopSignUpEntity_TypeAdapter extends NullableTypeAdapter<ShopSignUpListEntity> {

    private StringBuilder sb;
    private static final String TAG = "ShopSignUpEntity_TypeAdapterTAG";


    /**
     * The three scalar keys are always written. The list key is written only when items is
     * non-null, so a null list is left out entirely rather than written as null.
     */
    @Override
    public void write(JsonWriter out,ShopSignUpListEntity value)throws IOException{
        if(value==null){
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("url").value(value.title);
        out.name("signUpNum").value(value.count);
        out.name("buttonText").value(value.subtitle);

        if(value.items!=null){
            out.name("list").beginArray();
            // Fetched from the registry once per write and reused for every element; each element
            // is passed to that adapter as it is.
            final TypeAdapter<ShopSignUpItemEntity> writer_items = (TypeAdapter<ShopSignUpItemEntity>)TypeAdapterRegistry.getAdapter(ShopSignUpItemEntity.class);
            for(ShopSignUpItemEntity _tempWriterItem : value.items){
                writer_items.write(out, _tempWriterItem);
            }
            out.endArray();
        }
        out.endObject();
    }

    @Override
    public ShopSignUpListEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    // readLite: a malformed object yields null instead of the partly filled entity
    @Override
    public ShopSignUpListEntity read(JsonReader in, boolean readLite) throws IOException {
        ShopSignUpListEntity target = new ShopSignUpListEntity();

        target.title = "";
        target.count = -1;
        target.subtitle = "";
        // items starts as a new empty list, so after read it is never null, even when the list key
        // is missing, null or not an array.
        target.items = new ArrayList<ShopSignUpItemEntity>();
        // The element adapter is looked up once per read call, before the null-reader check, and
        // reused for every array element.
        final TypeAdapter<ShopSignUpItemEntity> adapter = (TypeAdapter<ShopSignUpItemEntity>)TypeAdapterRegistry.getAdapter(ShopSignUpItemEntity.class);

        // A null reader returns the defaults: empty strings, count -1 and an empty items list.
        if(in==null){
            return target;
        }
        try{
            in.beginObject();
            while (in.hasNext()){
                switch (in.nextName()){
                    case "url":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.title = in.nextString();
                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpEntity.url"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "signUpNum":{
                        try{
                            // count has no null check. A null or non-integer value makes nextInt
                            // fail; it is reported and skipped, leaving -1.
                            target.count = in.nextInt();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpEntity.signUpNum"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "buttonText":{
                        try{
                            if(in.peek() == JsonToken.NULL){
                                in.nextNull();
                                break;
                            }
                            target.subtitle = in.nextString();

                        }catch (Exception e){
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpEntity.buttonText"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    case "list":{
                        try{
                            // A null list is reported as an error but still consumed, and items
                            // stays empty.
                            if(in.peek() == JsonToken.NULL){
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpEntity.list"+"\nExpected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                            }else if(in.peek() == JsonToken.BEGIN_ARRAY){
                                in.beginArray();
                                while (in.hasNext()){
                                    try{
                                        // Each element is read through the element adapter's
                                        // one-argument read, and whatever it returns is appended,
                                        // so items keeps the array order.
                                        target.items.add(adapter.read(in));
                                    }catch (Exception e){
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                                "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpEntity.list"+ "\n" + e.getMessage());
                                        // A failing element is reported and skipped, so the loop
                                        // goes on with the next element instead of dropping the
                                        // whole list.
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            }else {
                                // Any other token is reported with its type and skipped, leaving
                                // items empty. For example, "abc" is reported as STRING.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpEntity.list"+"\nExpected JSONArray but was "+in.peek());
                                in.skipValue();
                            }
                        }catch (Exception e){
                            // Catches failures in the list handling itself, such as a failed peek
                            // or endArray. It reports them under the list key and skips, so
                            // parsing can continue with the next key.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpEntity.list"+ "\n" + e.getMessage());
                            in.skipValue();
                        }
                    }break;
                    // Unknown keys are skipped without any report.
                    default:in.skipValue();
                }
            }
            in.endObject();
        }catch (Exception e){
            // A failure outside the per-key handlers skips the current value. readLite then
            // decides between returning null and returning the entity filled so far.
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
     * Passes readLite as false, so the caller always receives an entity, even for malformed input.
     */
    @Override
    public ShopSignUpListEntity read(JsonReader in)throws IOException{
        return read(in, false);
    }
}
