/*
 * Converts ShopOpenCloseEntity to and from JSON with Gson's streaming reader and writer. write
 * emits one object with all three fields. Both read entry points delegate to read(reader, z),
 * which starts from defaults, overwrites each recognised key and skips any other key. A bad field
 * value is reported through JsonParseErrorReporter and then skipped, so that field keeps its
 * default and parsing goes on. The z flag matters only when the object as a whole fails:
 * readNullable then gets null, while read gets the entity as far as it was filled.
 */
package com.garmetro.didi.global.merchant.business.account.shop.openclose.model;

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
public final class ShopOpenCloseEntity_TypeAdapter extends NullableTypeAdapter<ShopOpenCloseEntity> {
    private static final String TAG = "ShopOpenCloseEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, ShopOpenCloseEntity shopOpenCloseEntity) throws IOException {
        if (shopOpenCloseEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The keys are written in a fixed order, shopId, bizStatus, suspendTime, whatever their
        // values.
        jsonWriter.name("shopId").value(shopOpenCloseEntity.shopId);
        jsonWriter.name("bizStatus").value(shopOpenCloseEntity.bizStatus);
        jsonWriter.name("suspendTime").value(shopOpenCloseEntity.suspendTime);
        jsonWriter.endObject();
    }

    @Override
    public ShopOpenCloseEntity readNullable(JsonReader jsonReader) throws IOException {
        // Passes z=true, so a failure of the whole object returns null instead of a partly filled
        // entity.
        return read(jsonReader, true);
    }

    @Override
    public ShopOpenCloseEntity read(JsonReader jsonReader, boolean z) throws IOException {
        // These defaults are what absent or unreadable keys leave behind: shopId "", bizStatus -1,
        // suspendTime -1. A null reader returns exactly these.
        ShopOpenCloseEntity shopOpenCloseEntity = new ShopOpenCloseEntity();
        shopOpenCloseEntity.shopId = "";
        shopOpenCloseEntity.bizStatus = -1;
        shopOpenCloseEntity.suspendTime = -1L;
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // i selects the field: 0 shopId, 1 bizStatus, 2 suspendTime, -1 anything else.
                    // It starts at 2 because the suspendTime case breaks without assigning. Each
                    // case checks equals after the hash matches, so a different name with the same
                    // hash still ends at -1.
                    int i = 2;
                    switch (nextName.hashCode()) {
                        case -903151951:
                            if (nextName.equals("shopId")) {
                                i = 0;
                                break;
                            }
                            i = -1;
                            break;
                        case 662232805:
                            if (nextName.equals("bizStatus")) {
                                i = 1;
                                break;
                            }
                            i = -1;
                            break;
                        case 901900585:
                            if (nextName.equals("suspendTime")) {
                                break;
                            }
                            i = -1;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    if (i == 0) {
                        try {
                            // A JSON null is consumed and keeps the default "", so this method
                            // never leaves shopId null.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                shopOpenCloseEntity.shopId = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.openclose.model.ShopOpenCloseEntity.shopId\n".concat(String.valueOf(e.getMessage())));
                            // skipValue consumes the offending token so the loop can go on to the
                            // next name.
                            jsonReader.skipValue();
                        }
                    } else if (i != 1) {
                        if (i != 2) {
                            jsonReader.skipValue();
                        } else {
                            try {
                                // There is no null check here: a JSON null makes nextLong throw,
                                // which is reported and skipped, so suspendTime stays -1.
                                shopOpenCloseEntity.suspendTime = jsonReader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.openclose.model.ShopOpenCloseEntity.suspendTime\n".concat(String.valueOf(e.getMessage())));
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            // {"bizStatus":3} sets 3, while null or 2.5 throws, is reported and
                            // keeps -1.
                            shopOpenCloseEntity.bizStatus = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.openclose.model.ShopOpenCloseEntity.bizStatus\n".concat(String.valueOf(e.getMessage())));
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception unused) {
                // This is reached when something outside the per-field handlers throws, such as a
                // non-object value at beginObject. The value is skipped in both modes.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return shopOpenCloseEntity;
    }

    @Override
    public ShopOpenCloseEntity read(JsonReader jsonReader) throws IOException {
        // Uses z=false, so this either returns an entity, default or partly filled, or throws; it
        // never returns null.
        return read(jsonReader, false);
    }
}
