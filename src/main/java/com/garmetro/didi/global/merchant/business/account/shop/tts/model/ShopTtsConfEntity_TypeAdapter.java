/*
 * Converts a TTS configuration entity to and from JSON with Gson's streaming reader and writer.
 * Writing emits seven numeric fields under fixed names. Reading starts from preset defaults and
 * overwrites a field only when its key holds a readable int. A bad field value is reported and
 * skipped without stopping the parse. A failure in the object structure either discards the result
 * or keeps what was read, depending on which read entry point was used.
 */
package com.garmetro.didi.global.merchant.business.account.shop.tts.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * ShopTtsConfEntity 的 json 解析器
 */
@TypeAdapterConfig(mode = 0, nullable = false)

@Keep
public final  class ShopTtsConfEntity_TypeAdapter extends NullableTypeAdapter<ShopTtsConfEntity> {

    private static final String TAG = "ShopTtsConfEntity_TypeAdapterTAG";
    
    private  StringBuilder sb;

    public ShopTtsConfEntity_TypeAdapter() {
    }


    /**
     * A null entity is written as JSON null; otherwise every field is written, including ones
     * still at their defaults.
     */
    @Override
    public void write(JsonWriter writer, ShopTtsConfEntity shoptts) throws IOException {
        if (shoptts == null) {
            writer.nullValue();
            return ;
        }
        
        writer.beginObject();
        
        writer.name("newOrder").value(shoptts.newOrder);
        
        writer.name("bizTime").value(shoptts.bizTime);
        
        writer.name("urgeOrder").value(shoptts.urgeOrder);
        
        writer.name("orderCancel").value(shoptts.orderCancel);
        
        writer.name("deviceError").value(shoptts.deviceError);
        
        writer.name("other").value(shoptts.other);
        
        writer.name("deliverETA").value(shoptts.deliverETA);
        
        writer.endObject();
    }


    /**
     * Passes true, so a structural parse failure yields null instead of a partly filled entity.
     */
    @Override
    public ShopTtsConfEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public ShopTtsConfEntity read(JsonReader reader, boolean nullOnError) throws IOException {
        // Defaults apply when a key is missing or its value can't be read as an int: newOrder
        // starts at 3, deliverETA at 0 and the other four fields at -1.
        ShopTtsConfEntity shoptts = new ShopTtsConfEntity();
        //default value
        shoptts.newOrder = 3;
        shoptts.bizTime = -1;
        shoptts.urgeOrder = -1;
        shoptts.orderCancel = -1;
        shoptts.deviceError = -1;
        shoptts.other = -1;
        shoptts.deliverETA = 0;

        // With no reader the default-filled entity is returned, not null, whatever nullOnError is.
        if (reader == null) {
            return shoptts;
        }
        
        try {
            
            // Throws if the next token doesn't start an object, for example a JSON null or an
            // array; the outer catch then handles it.
            reader.beginObject();
            
            while (reader.hasNext()) {
                
                String name = reader.nextName();
                
                // Example: {"newOrder":5,"bizTime":"x","foo":1} gives newOrder 5. bizTime stays at
                // -1 after a report, because "x" isn't an int. foo is skipped, and the rest keep
                // their defaults.
                switch (name) {
                
                case "newOrder" :
                    // Each field has its own try, so one bad value only costs that field. The
                    // error is reported with the field's full path, and skipValue is called to
                    // consume the value before the loop reads the next name.
                    try {
                        int tmp = reader.nextInt();
                        shoptts.newOrder = tmp;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity.newOrder\n" + e.getMessage());
                        reader.skipValue();
                    }
                    break;
                
                case "bizTime" :
                    try {
                        int tmp = reader.nextInt();
                        shoptts.bizTime = tmp;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity.bizTime\n" + e.getMessage());
                        reader.skipValue();
                    }
                    break;
                
                case "urgeOrder" :
                    try {
                        int tmp = reader.nextInt();
                        shoptts.urgeOrder = tmp;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity.urgeOrder\n" + e.getMessage());
                        reader.skipValue();
                    }
                    break;
                
                case "orderCancel" :
                    try {
                        int tmp = reader.nextInt();
                        shoptts.orderCancel = tmp;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity.orderCancel\n" + e.getMessage());
                        reader.skipValue();
                    }
                    break;
                
                case "deviceError" :
                    try {
                        int tmp = reader.nextInt();
                        shoptts.deviceError = tmp;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity.deviceError\n" + e.getMessage());
                        reader.skipValue();
                    }
                    break;
                
                case "other" :
                    try {
                        int tmp = reader.nextInt();
                        shoptts.other = tmp;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity.other\n" + e.getMessage());
                        reader.skipValue();
                    }
                    break;
                
                case "deliverETA" :
                    try {
                        int tmp = reader.nextInt();
                        shoptts.deliverETA = tmp;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity.deliverETA\n" + e.getMessage());
                        reader.skipValue();
                    }
                    break;
                
                    // Unknown keys are skipped whole, nested objects or arrays included, so extra
                    // keys don't affect the result.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            
            reader.endObject();
        } catch (Exception e) {
            if (nullOnError) {
                reader.skipValue();
                return null;//解析异常时视为脏数据，直接丢弃
            } else {
                reader.skipValue();
            }
        }

        return shoptts;
    }

    /**
     * Passes false, so a structural failure still returns an entity rather than null.
     */
    @Override
    public ShopTtsConfEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
    
}
