/*
 * Converts between JSON objects and ShopOpenConfirmEntity for the keys tips, sureText, cancelText
 * and inBizTime. Parsing presets defaults, maps each key to a slot number and reads each slot in
 * its own try. A malformed field is therefore reported to JsonParseErrorReporter and skipped while
 * the rest are still read. write emits the same four keys, so read accepts its output.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The boolean passed to read(JsonReader, boolean) is the only difference between read and
 * readNullable.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopOpenConfirmEntity_TypeAdapter extends NullableTypeAdapter<ShopOpenConfirmEntity> {
    private static final String TAG = "ShopOpenConfirmEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public ShopOpenConfirmEntity read(JsonReader jsonReader) throws IOException {
        // Passes false, so a broken object still returns an entity.
        return read(jsonReader, false);
    }

    @Override
    public ShopOpenConfirmEntity read(JsonReader jsonReader, boolean z) throws IOException {
        // Defaults are empty texts and an inBizTime of -1. An empty object {}, or one holding only
        // unknown keys, returns exactly these values.
        ShopOpenConfirmEntity shopOpenConfirmEntity = new ShopOpenConfirmEntity();
        shopOpenConfirmEntity.tips = "";
        shopOpenConfirmEntity.sureText = "";
        shopOpenConfirmEntity.cancelText = "";
        shopOpenConfirmEntity.inBizTime = -1;
        // With a null reader nothing is parsed and the defaults are returned.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    int i;
                    String name = jsonReader.nextName();
                    // Maps keys to slots 0 to 3, and any other key maps to -1. Matching is
                    // case-sensitive, so "Tips" is treated as unknown.
                    switch (name) {
                        case "sureText":
                            i = 1;
                            break;
                        case "inBizTime":
                            i = 3;
                            break;
                        case "tips":
                            i = 0;
                            break;
                        case "cancelText":
                            i = 2;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    // a field that fails to parse is reported and skipped; the rest of the object is still read
                    switch (i) {
                        case 0:
                            try {
                                // A JSON null for tips is consumed and the "" default stays.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                }
                                shopOpenConfirmEntity.tips = jsonReader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenConfirmEntity.tips\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                // sureText treats null the same way.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                }
                                shopOpenConfirmEntity.sureText = jsonReader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenConfirmEntity.sureText\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 2:
                            try {
                                // cancelText also keeps "" on null.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                }
                                shopOpenConfirmEntity.cancelText = jsonReader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenConfirmEntity.cancelText\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 3:
                            try {
                                // inBizTime has no null branch. With {"inBizTime":null} nextInt
                                // throws, the error is reported, the null is skipped and the field
                                // stays -1.
                                shopOpenConfirmEntity.inBizTime = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenConfirmEntity.inBizTime\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            // Unknown keys are skipped so the loop continues at the next name.
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Closes the object opened by beginObject.
                jsonReader.endObject();
            } catch (Exception e) {
                // Handles failures the field handlers do not catch, such as input that is not an
                // object. With z true it returns null; with z false it returns the entity with
                // defaults plus whatever was read first.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return shopOpenConfirmEntity;
    }

    @Override
    public void write(JsonWriter jsonWriter, ShopOpenConfirmEntity shopOpenConfirmEntity) throws IOException {
        // A null entity becomes JSON null.
        if (shopOpenConfirmEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        // Keys use the same spelling read matches, which lets a written entity go back through
        // read.
        jsonWriter.beginObject();
        jsonWriter.name("tips").value(shopOpenConfirmEntity.tips);
        jsonWriter.name("sureText").value(shopOpenConfirmEntity.sureText);
        jsonWriter.name("cancelText").value(shopOpenConfirmEntity.cancelText);
        // Cast to long to use JsonWriter's long overload.
        jsonWriter.name("inBizTime").value((long) shopOpenConfirmEntity.inBizTime);
        jsonWriter.endObject();
    }

    @Override
    public ShopOpenConfirmEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }
}
