/*
 * Converts between JSON objects and ShopOpenCheckItemModel in the same way as the entity adapter.
 * It sets defaults first, maps keys to slot numbers, then parses each slot in its own try, so a
 * bad field is reported to JsonParseErrorReporter and skipped. The entity adapter requests an
 * adapter for this model from TypeAdapterRegistry to handle each checkList element.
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
 * read and readNullable differ only in the flag they pass to read(JsonReader, boolean).
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopOpenCheckItemModel_TypeAdapter extends NullableTypeAdapter<ShopOpenCheckItemModel> {
    private static final String TAG = "ShopOpenCheckItemModel_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public ShopOpenCheckItemModel read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public ShopOpenCheckItemModel read(JsonReader jsonReader, boolean z) throws IOException {
        // Defaults are empty text, button and link, and type -1, so isTypeEnabled is false when
        // "type" is missing. hint gets no default and no key case, so it stays null.
        ShopOpenCheckItemModel shopOpenCheckItemModel = new ShopOpenCheckItemModel();
        shopOpenCheckItemModel.text = "";
        shopOpenCheckItemModel.button = "";
        shopOpenCheckItemModel.type = -1;
        shopOpenCheckItemModel.link = "";
        // A null reader returns the default item without parsing.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    int i;
                    String name = jsonReader.nextName();
                    // Keys map to slots 0 to 3; anything else, including "hint", gets -1.
                    switch (name) {
                        case "button":
                            i = 1;
                            break;
                        case "link":
                            i = 3;
                            break;
                        case "text":
                            i = 0;
                            break;
                        case "type":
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
                                // A JSON null is consumed and leaves "" in place; the break exits
                                // the switch.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                }
                                shopOpenCheckItemModel.text = jsonReader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckItemModel.text\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                // button takes nulls the same way as text.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                }
                                shopOpenCheckItemModel.button = jsonReader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckItemModel.button\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 2:
                            try {
                                // There is no null branch for type. A null or non-numeric value
                                // makes nextInt throw, is reported and skipped, and type stays -1.
                                // A value of 1 makes isTypeEnabled true.
                                shopOpenCheckItemModel.type = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckItemModel.type\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 3:
                            try {
                                // link, like the other strings, ignores a JSON null.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                }
                                shopOpenCheckItemModel.link = jsonReader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckItemModel.link\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            // Skipping the unknown value keeps the reader aligned on the next
                            // name.
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Consumes the closing brace matched to beginObject.
                jsonReader.endObject();
            } catch (Exception e) {
                // Reached for failures the field handlers do not catch, such as a token that is
                // not an object. With z true the item is null; otherwise it keeps its defaults and
                // any fields read before the failure.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return shopOpenCheckItemModel;
    }

    @Override
    public void write(JsonWriter jsonWriter, ShopOpenCheckItemModel shopOpenCheckItemModel) throws IOException {
        if (shopOpenCheckItemModel == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("text").value(shopOpenCheckItemModel.text);
        jsonWriter.name("button").value(shopOpenCheckItemModel.button);
        // The cast picks JsonWriter's long overload.
        jsonWriter.name("type").value((long) shopOpenCheckItemModel.type);
        jsonWriter.name("link").value(shopOpenCheckItemModel.link);
        jsonWriter.endObject();
    }

    @Override
    public ShopOpenCheckItemModel readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }
}
