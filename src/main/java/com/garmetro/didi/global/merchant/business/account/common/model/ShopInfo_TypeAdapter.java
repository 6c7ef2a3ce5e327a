/*
 * Converts ShopInfo objects to and from JSON with Gson's streaming reader and writer, handling
 * each member by name instead of by reflection. Writing emits a flat object with seventeen scalar
 * members, plus a string array when the picture list is set. Reading starts from a ShopInfo filled
 * with defaults and overwrites only the members that appear and parse. Both public read entry
 * points go through read(JsonReader, boolean); its flag only decides whether a failure of the
 * object as a whole yields null or the partly filled instance. A bad value for one member is
 * reported through JsonParseErrorReporter and skipped, so the other members are still read.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class ShopInfo_TypeAdapter extends NullableTypeAdapter<ShopInfo> {
    private static final String TAG = "ShopInfo_TypeAdapterTAG";
    private StringBuilder sb = null;

    /**
     * Non-nullable entry point: it passes false, so this path returns a ShopInfo instance, never
     * null, even when the JSON is not an object.
     */
    @Override
    public ShopInfo read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    /**
     * Nullable entry point: it passes true, so input that cannot be read as an object as a whole
     * comes back as null instead of a default-filled instance.
     */
    @Override
    public ShopInfo readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * Writes the members in a fixed order. The reader matches by key, so that order does not
     * matter when the JSON is read back.
     */
    @Override
    public void write(JsonWriter jsonWriter, ShopInfo shopInfo) throws IOException {
        // A null instance becomes JSON null. Reading that null back makes beginObject throw, so
        // readNullable returns null and read returns an all-default ShopInfo.
        if (shopInfo == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("shopId").value(shopInfo.shopId);
        // The int members are widened to long to use value(long), which does not change the
        // number; an unset default goes out as -1.
        jsonWriter.name("bizStatus").value((long) shopInfo.bizStatus);
        jsonWriter.name("shopStatus").value((long) shopInfo.shopStatus);
        // String members go straight to value(String), and Gson writes a null string as JSON null,
        // or drops the member if the writer does not serialize nulls.
        jsonWriter.name("mContractorId").value(shopInfo.mContractorId);
        jsonWriter.name("docId").value(shopInfo.docId);
        // value(double) throws IllegalArgumentException for NaN or infinite coordinates unless the
        // writer is lenient, and nothing here catches it.
        jsonWriter.name("lat").value(shopInfo.lat);
        jsonWriter.name("lng").value(shopInfo.lng);
        jsonWriter.name("poi").value(shopInfo.poi);
        jsonWriter.name("shopName").value(shopInfo.shopName);
        jsonWriter.name("desc").value(shopInfo.desc);
        jsonWriter.name("brand").value(shopInfo.brand);
        jsonWriter.name("logoImg").value(shopInfo.logoImg);
        jsonWriter.name("address").value(shopInfo.address);
        jsonWriter.name("contact").value(shopInfo.contact);
        jsonWriter.name("avgProduceTime").value((long) shopInfo.avgProduceTime);
        jsonWriter.name("bdName").value(shopInfo.bdName);
        jsonWriter.name("bdPhone").value(shopInfo.bdPhone);
        // A null list leaves out the shopPics key, while an empty list writes []. The reader keeps
        // its own empty list in both cases, so both come back as an empty list.
        if (shopInfo.shopPics != null) {
            jsonWriter.name("shopPics").beginArray();
            // A null element is written as JSON null. When it is read back, nextString rejects it
            // and the element is reported and dropped.
            for (String next : shopInfo.shopPics) {
                jsonWriter.value(next);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    /**
     * Shared reader. The flag z matters only in the outer catch. Member-level errors are handled
     * inside the loop and never reach it.
     */
    @Override
    public ShopInfo read(JsonReader jsonReader, boolean z) throws IOException {
        // Every member gets a default before parsing, so a key that is absent, or a string member
        // set to null, leaves "", -1 or -1.0 instead of Java's zero defaults. A JSON value of -1
        // looks the same as an absent one.
        ShopInfo shopInfo = new ShopInfo();
        shopInfo.shopId = "";
        shopInfo.bizStatus = -1;
        shopInfo.shopStatus = -1;
        shopInfo.mContractorId = "";
        shopInfo.docId = "";
        shopInfo.lat = -1.0d;
        shopInfo.lng = -1.0d;
        shopInfo.poi = "";
        shopInfo.shopName = "";
        shopInfo.desc = "";
        shopInfo.brand = "";
        shopInfo.logoImg = "";
        shopInfo.address = "";
        shopInfo.contact = "";
        shopInfo.avgProduceTime = -1;
        shopInfo.bdName = "";
        shopInfo.bdPhone = "";
        // The list is created up front so array elements can be added directly. A missing, null or
        // invalid shopPics still leaves a non-null empty list. If the key appears twice, both
        // arrays' elements pile up in this one list.
        shopInfo.shopPics = new ArrayList();
        // A null reader skips parsing entirely and returns the default-filled instance, whatever z
        // is.
        if (jsonReader != null) {
            try {
                // beginObject throws if the next token is not an opening brace, which jumps to the
                // outer catch without running the member loop.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // 65535 is the largest char and marks "no match". Any key not listed below,
                    // including a case variant such as "ShopId", keeps it and goes to the default
                    // branch.
                    char c = 65535;
                    switch (nextName) {
                        case "shopId":
                            c = 0;
                            break;
                        case "bizStatus":
                            c = 1;
                            break;
                        case "shopStatus":
                            c = 2;
                            break;
                        case "mContractorId":
                            c = 3;
                            break;
                        case "docId":
                            c = 4;
                            break;
                        case "lat":
                            c = 5;
                            break;
                        case "lng":
                            c = 6;
                            break;
                        case "poi":
                            c = 7;
                            break;
                        case "shopName":
                            c = 8;
                            break;
                        case "desc":
                            c = 9;
                            break;
                        case "brand":
                            c = 10;
                            break;
                        case "logoImg":
                            c = 11;
                            break;
                        case "address":
                            c = 12;
                            break;
                        case "contact":
                            c = 13;
                            break;
                        case "avgProduceTime":
                            c = 14;
                            break;
                        case "bdName":
                            c = 15;
                            break;
                        case "bdPhone":
                            c = 16;
                            break;
                        case "shopPics":
                            c = 17;
                            break;
                    }
                    // Each branch must consume exactly one value, whether it succeeds, sees null
                    // or fails, so that the next nextName call lines up with the next key.
                    switch (c) {
                        case 0:
                            try {
                                // An explicit null is consumed and the member keeps "". nextString
                                // also accepts a number and returns its text, so "shopId": 123
                                // gives "123". A boolean, object or array throws instead.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.shopId = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                // The report holds a marker line, the error kind, the fully
                                // qualified member name and the exception message. skipValue then
                                // consumes the rejected value, so "shopId": {"a":1} skips the
                                // whole object and leaves shopId at "".
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.shopId\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 1:
                            try {
                                // Int members have no null check, so null makes nextInt throw; it
                                // is reported, skipped and -1 is kept. Gson also accepts a quoted
                                // number, so "bizStatus": "7" gives 7.
                                shopInfo.bizStatus = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.bizStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 2:
                            try {
                                // Same rules as bizStatus. A value outside int range, such as
                                // 3000000000, makes nextInt throw, and shopStatus stays -1.
                                shopInfo.shopStatus = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.shopStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 3:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.mContractorId = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.mContractorId\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 4:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.docId = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.docId\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 5:
                            try {
                                // nextDouble takes numbers and numeric strings, so "lat": "31.2"
                                // gives 31.2. null or a non-numeric string is reported and
                                // skipped, and -1.0 stays.
                                shopInfo.lat = jsonReader.nextDouble();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.lat\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 6:
                            try {
                                // Same handling as lat. A later duplicate "lng" key overwrites an
                                // earlier one, as it does for every scalar member.
                                shopInfo.lng = jsonReader.nextDouble();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.lng\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 7:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.poi = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.poi\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 8:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.shopName = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.shopName\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 9:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.desc = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.desc\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 10:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.brand = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.brand\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 11:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.logoImg = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.logoImg\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 12:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.address = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.address\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 13:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.contact = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.contact\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 14:
                            try {
                                // nextInt accepts a fractional value only if it is whole: 12.0
                                // becomes 12, while 12.5 throws NumberFormatException, is reported
                                // and skipped, and leaves -1.
                                shopInfo.avgProduceTime = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.avgProduceTime\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 15:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.bdName = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.bdName\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 16:
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    shopInfo.bdPhone = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.bdPhone\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        // shopPics has three outcomes: an array fills the list, null is reported
                        // as an error and consumed, and any other token is reported and skipped.
                        // In the last two cases the list stays empty.
                        case 17:
                            try {
                                JsonToken peek = jsonReader.peek();
                                if (peek != JsonToken.NULL) {
                                    // For example, "shopPics": "a.jpg" reports "Expected JSONArray
                                    // but was STRING" and skips the string.
                                    if (peek != JsonToken.BEGIN_ARRAY) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.shopPics\n" + "Expected JSONArray but was " + peek);
                                        jsonReader.skipValue();
                                        break;
                                    } else {
                                        jsonReader.beginArray();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                // Each element has its own try, so one bad element
                                                // drops only itself. For ["a", 3, {"x":1}],
                                                // nextString turns 3 into "3", the object is
                                                // reported and skipped, and the list ends as ["a",
                                                // "3"].
                                                shopInfo.shopPics.add(jsonReader.nextString());
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.shopPics\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        // endArray succeeds here because the loop consumed every
                                        // element, either by reading it or by skipping it.
                                        jsonReader.endArray();
                                        break;
                                    }
                                } else {
                                    // Unlike the string members, where null is quietly accepted, a
                                    // null array is reported as an error, then consumed with
                                    // nextNull so the object loop can go on.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.shopPics\n" + "Expected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.ShopInfo.shopPics\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        // Unknown keys are not reported. skipValue consumes the whole value,
                        // including any nested objects or arrays, so the next key stays in step.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Closes the object once hasNext finds no more keys. On this path the flag z makes
                // no difference.
                jsonReader.endObject();
                return shopInfo;
            } catch (Exception e) {
                // Reached when beginObject, nextName or endObject throws, or when a skipValue
                // inside a member branch throws. With input such as "abc", beginObject fails,
                // skipValue consumes the string, and the nullable path returns null.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                // Non-nullable path: after the skip, control falls through and returns the
                // instance with its defaults and any members read before the failure.
                jsonReader.skipValue();
            }
        }
        // Reached with a null reader, or after a failure the outer catch absorbed on the
        // non-nullable path.
        return shopInfo;
    }
}
