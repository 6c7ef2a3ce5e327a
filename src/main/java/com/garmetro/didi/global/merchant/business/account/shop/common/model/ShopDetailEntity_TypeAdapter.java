/*
 * Converts ShopDetailEntity to and from JSON with Gson's streaming JsonReader and JsonWriter,
 * using the same key names in both directions so written output reads back into the same fields.
 * write emits one flat object of strings plus the taxPics string array. Both read entry points
 * funnel into read(reader, isSafeNull), which fills defaults first and then overwrites fields key
 * by key. A bad field value is reported through JsonParseErrorReporter and skipped, so the rest of
 * the object still parses. The isSafeNull flag decides only what comes back when the object as a
 * whole cannot be parsed: null, or the partly filled entity.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopDetailEntity_TypeAdapter extends NullableTypeAdapter<ShopDetailEntity> {

    private static final String TAG = "ShopDetailEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer,ShopDetailEntity value) throws IOException {
        if (null == value) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Several JSON keys differ from the field names: addr goes out as "address", storeFaceUrl
        // as "frontPhoto", surroundingsUrl as "shopSurroundings", buildingEntranceUrl as
        // "shopEntrance", addressDesc as "addrDesc" and addressUrl as "addrLink"; read matches on
        // these same keys.
        writer.name("name").value(value.name);
        writer.name("logo").value(value.logo);
        writer.name("address").value(value.addr);
        writer.name("headImg").value(value.headImg);
        writer.name("frontPhoto").value(value.storeFaceUrl);
        writer.name("shopSurroundings").value(value.surroundingsUrl);
        writer.name("shopEntrance").value(value.buildingEntranceUrl);
        if (value.taxPics != null){
            // writer.name(...).beginArray() returns the same writer, so the array and its elements
            // are written inline under the taxPics key; elements keep list order, and a null
            // element goes through value(String) like any null string.
            com.google.gson.stream.JsonWriter nodeStringMapListNode = writer.name("taxPics").beginArray();
            int sz = value.taxPics.size();
            for (int i = 0; i < sz; i++) {
                String item = value.taxPics.get(i);
                nodeStringMapListNode.value(item);
            }
            nodeStringMapListNode.endArray();
        }
        writer.name("taxId").value(value.taxId);
        writer.name("addrDesc").value(value.addressDesc);
        writer.name("addrLink").value(value.addressUrl);
        writer.name("addrLinkForUpdate").value(value.addrLinkForUpdate);
        writer.endObject();
    }

    @Override
    public ShopDetailEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public ShopDetailEntity read(JsonReader reader, boolean isSafeNull) throws IOException {
        // Each string field starts as "" and taxPics as an empty list, so any key that is missing
        // or JSON null leaves a non-null default; e.g. {"taxId":null} gives taxId "", and an input
        // of {} gives an entity of all empty strings.
        ShopDetailEntity out = new ShopDetailEntity();
        out.name = "";
        out.logo = "";
        out.addr = "";
        out.headImg = "";
        out.storeFaceUrl = "";
        out.surroundingsUrl = "";
        out.buildingEntranceUrl = "";
        out.taxPics = new ArrayList<String>();
        out.taxId = "";
        out.addressDesc = "";
        out.addressUrl = "";
        out.addrLinkForUpdate = "";
        // A null reader skips parsing and returns the defaults-only entity.
        if (null != reader) {
            // begin read object
            try {
                reader.beginObject();
                // Each key is matched by exact, case-sensitive name. A repeated string key is
                // simply assigned again, so the last value wins, but a repeated taxPics array is
                // appended to what the first one added.
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "name":
                            try {
                                // JSON null is consumed and keeps the default. nextString also
                                // accepts numbers, so 42 becomes "42", but a boolean, object or
                                // array makes it throw and lands in the catch.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.name = reader.nextString();
                                }
                            } catch (Exception e) {
                                // The report names the entity and key. skipValue then consumes the
                                // rejected value, so the loop moves on to the next key; if the
                                // skip itself throws, control leaves the loop for the outer catch.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.name\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "logo":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.logo = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.logo\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        // The JSON key "address" fills the field addr. The string cases from here
                        // through addrLinkForUpdate follow the same null, convert and report
                        // pattern as name.
                        case "address":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.addr = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.address\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "headImg":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.headImg = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.headImg\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "frontPhoto":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.storeFaceUrl = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.frontPhoto\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "shopSurroundings":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.surroundingsUrl = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.shopSurroundings\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "shopEntrance":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.buildingEntranceUrl = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.shopEntrance\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "taxPics":
                            try {
                                // Unlike the string keys, a JSON null here is reported as an
                                // error, though it is still consumed and taxPics keeps its empty
                                // default.
                                JsonToken token = reader.peek();
                                if (token == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.taxPics\nExpected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (token == JsonToken.BEGIN_ARRAY) {
                                    reader.beginArray();
                                    // Elements are converted one at a time, so a bad element drops
                                    // only itself: ["a", 7, {}] yields ["a", "7"] with one report
                                    // for the object.
                                    while (reader.hasNext()) {
                                        try {
                                            out.taxPics.add(reader.nextString());
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.taxPics\n" + e.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                } else {
                                    // Any other token, for example a single string, is reported
                                    // with its token type and skipped, leaving the list as it was.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.taxPics\nExpected JSONArray but was " + token);
                                    reader.skipValue();
                                }
                            } catch (Exception e) {
                                // Catches failures from peek, beginArray, endArray or an element
                                // skip; elements added before the failure stay in taxPics.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.taxPics\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "taxId":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.taxId = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.taxId\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "addrDesc":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.addressDesc = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.addrDesc\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "addrLink":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.addressUrl = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.addrLink\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "addrLinkForUpdate":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    out.addrLinkForUpdate = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity.addrLinkForUpdate\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        // Unknown keys are skipped silently, with no report.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                // endObject confirms the object closed, and only then is the fully parsed entity
                // returned from inside the try.
                reader.endObject();
                return out;
            } catch (Exception e) {
                // reading the object failed; the rest is skipped below
            }
            // Reached when the object cannot be read as a whole, for instance when the top-level
            // value is a string so beginObject throws; no report is made here. skipValue tries to
            // step past what remains, and an IOException from it is not caught, so it reaches the
            // caller.
            if (isSafeNull) {
                reader.skipValue();
                return null;
            }
            // With isSafeNull false, the entity is returned holding the fields set before the
            // failure and defaults for the rest.
            reader.skipValue();
        }
        return out;
    }

    @Override
    public ShopDetailEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
