/*
 * Converts between JSON objects and ShopOpenCheckEntity with Gson's streaming JsonReader and
 * JsonWriter. Reading fills an entity with defaults, maps each key to a slot number, then parses
 * that slot in its own try. Absent or unknown keys therefore keep their defaults, and a bad field
 * is reported to JsonParseErrorReporter without stopping the object. The "checkList" array becomes
 * itemList through the ShopOpenCheckItemModel adapter taken from TypeAdapterRegistry, and write
 * uses that adapter for each item too.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.entity;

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
import java.util.List;

/**
 * read and readNullable both delegate to read(JsonReader, boolean); the flag only decides what a
 * failure outside the field handlers returns.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopOpenCheckEntity_TypeAdapter extends NullableTypeAdapter<ShopOpenCheckEntity> {
    private static final String TAG = "ShopOpenCheckEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public ShopOpenCheckEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public ShopOpenCheckEntity read(JsonReader jsonReader, boolean z) throws IOException {
        // Defaults are empty strings, -1 for the three ints and an empty list. With no
        // "checkResult" key the entity keeps -1, so isCheckPassed is false.
        ShopOpenCheckEntity shopOpenCheckEntity = new ShopOpenCheckEntity();
        shopOpenCheckEntity.title = "";
        shopOpenCheckEntity.bdPhone = "";
        shopOpenCheckEntity.isShowNotice = -1;
        shopOpenCheckEntity.checkResult = -1;
        shopOpenCheckEntity.itemList = new ArrayList();
        // Fetched once per call and reused for every checkList element.
        TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(ShopOpenCheckItemModel.class);
        shopOpenCheckEntity.suggestProduceTime = -1;
        // A null reader skips parsing and returns the default entity, even from readNullable.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    int i;
                    String name = jsonReader.nextName();
                    // Maps each key to a slot for the second switch. The slot numbers are labels
                    // only, and any other key gets -1.
                    switch (name) {
                        case "isShowNotice":
                            i = 2;
                            break;
                        case "suggestProduceTime":
                            i = 5;
                            break;
                        case "bdPhone":
                            i = 1;
                            break;
                        case "title":
                            i = 0;
                            break;
                        case "checkList":
                            i = 4;
                            break;
                        case "checkResult":
                            i = 3;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    // a field that fails to parse is reported and skipped; the rest of the object is still read
                    switch (i) {
                        case 0:
                            try {
                                // A JSON null is consumed and leaves "" rather than storing null;
                                // the break exits the switch.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                }
                                shopOpenCheckEntity.title = jsonReader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.title\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                }
                                shopOpenCheckEntity.bdPhone = jsonReader.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.bdPhone\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 2:
                            try {
                                // There is no null branch here. A null or non-numeric value makes
                                // nextInt throw, so it is reported and skipped, and isShowNotice
                                // stays -1, which isNoticeShown reads as false.
                                shopOpenCheckEntity.isShowNotice = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.isShowNotice\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 3:
                            try {
                                // Same int handling: a failed read leaves -1, so the check counts
                                // as not passed.
                                shopOpenCheckEntity.checkResult = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.checkResult\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 4:
                            try {
                                // The key "checkList" fills itemList. Unlike null strings, a null
                                // here is reported before being consumed, and the list stays
                                // empty.
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.checkList\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                                // Any other token, such as an object or a string, is reported with
                                // its type and skipped whole.
                                if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.checkList\nExpected JSONArray but was " + peek);
                                    jsonReader.skipValue();
                                    break;
                                }
                                jsonReader.beginArray();
                                // Items append to the list created above, so a repeated
                                // "checkList" key adds to the earlier items instead of replacing
                                // them.
                                while (jsonReader.hasNext()) {
                                    // The raw List cast lets the Object returned by the raw
                                    // itemAdapter be added. A failing element is reported and
                                    // skipped, and the loop moves on.
                                    try {
                                        ((List) shopOpenCheckEntity.itemList).add(itemAdapter.read(jsonReader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.checkList\n" + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            } catch (Exception e) {
                                // Reached when the array itself fails; items added before the
                                // failure stay in the list.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.checkList\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 5:
                            try {
                                shopOpenCheckEntity.suggestProduceTime = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity.suggestProduceTime\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            // Unknown keys have their value skipped so the next nextName call
                            // lands on a name.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
            } catch (Exception e2) {
                // Catches failures the field handlers do not catch, such as a non-object at
                // beginObject. With z true, as from readNullable, the result is null; otherwise
                // the entity comes back with defaults plus the fields read before the failure.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return shopOpenCheckEntity;
    }

    @Override
    public void write(JsonWriter jsonWriter, ShopOpenCheckEntity shopOpenCheckEntity) throws IOException {
        if (shopOpenCheckEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("title").value(shopOpenCheckEntity.title);
        jsonWriter.name("bdPhone").value(shopOpenCheckEntity.bdPhone);
        // The long casts select JsonWriter's long overload.
        jsonWriter.name("isShowNotice").value((long) shopOpenCheckEntity.isShowNotice);
        jsonWriter.name("checkResult").value((long) shopOpenCheckEntity.checkResult);
        // A null itemList omits checkList entirely, which read turns back into an empty list.
        if (shopOpenCheckEntity.itemList != null) {
            jsonWriter.name("checkList").beginArray();
            TypeAdapter itemAdapter = TypeAdapterRegistry.getAdapter(ShopOpenCheckItemModel.class);
            for (ShopOpenCheckItemModel item : shopOpenCheckEntity.itemList) {
                itemAdapter.write(jsonWriter, item);
            }
            jsonWriter.endArray();
        }
        jsonWriter.name("suggestProduceTime").value((long) shopOpenCheckEntity.suggestProduceTime);
        jsonWriter.endObject();
    }

    @Override
    public ShopOpenCheckEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }
}
