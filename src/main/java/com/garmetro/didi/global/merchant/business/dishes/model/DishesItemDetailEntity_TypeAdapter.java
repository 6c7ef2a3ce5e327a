/*
 * Converts DishesDetailEntity objects to and from JSON with Gson's streaming JsonReader and
 * JsonWriter. write emits the entity's fields in a fixed order and hands nested menu entries, sell
 * info and custom items to adapters looked up in TypeAdapterRegistry. Every read goes through
 * read(reader, nullable): it first gives each field a default (empty strings, -1, empty lists, a
 * sell-info value from its own adapter), then overwrites fields whose names appear in the JSON
 * object. Each named field is parsed inside its own try, so one bad value is reported through
 * JsonParseErrorReporter and skipped while the rest of the object still parses. readNullable and
 * read differ only in the flag, which decides whether a failure of the object as a whole yields
 * null or the partly filled entity.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class DishesItemDetailEntity_TypeAdapter extends NullableTypeAdapter<DishesDetailEntity> {
    private static final String TAG = "DishesItemDetailEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * Writes only ten fields (itemId, headImg, itemName, shortDesc, menuList, cateId, price,
     * currency, soldInfo, contentWithSubItem); the audit status and comment fields are never
     * emitted, so writing an entity and reading it back leaves those at their read defaults of -1
     * and "".
     */
    @Override
    public void write(JsonWriter jsonWriter, DishesDetailEntity dishesDetailEntity) throws IOException {
        // A null entity becomes a JSON null rather than an empty object, so the output stays a
        // single valid value.
        if (dishesDetailEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("itemId").value(dishesDetailEntity.itemId);
        jsonWriter.name("headImg").value(dishesDetailEntity.headImg);
        jsonWriter.name("itemName").value(dishesDetailEntity.itemName);
        jsonWriter.name("shortDesc").value(dishesDetailEntity.shortDesc);
        // A null menuList leaves out the "menuList" key entirely instead of writing null; on
        // reading, the missing key leaves the default empty list, whereas an explicit null would
        // be reported as an error.
        if (dishesDetailEntity.menuList != null) {
            jsonWriter.name("menuList").beginArray();
            // The element adapter is fetched once before the loop and used for every entry, so
            // each menu entry is written in whatever shape the registered DishesMenuEntity adapter
            // produces.
            TypeAdapter menuAdapter = TypeAdapterRegistry.getAdapter(DishesMenuEntity.class);
            for (DishesMenuEntity menuEntity : dishesDetailEntity.menuList) {
                menuAdapter.write(jsonWriter, menuEntity);
            }
            jsonWriter.endArray();
        }
        jsonWriter.name("cateId").value(dishesDetailEntity.cateId);
        jsonWriter.name("price").value(dishesDetailEntity.price);
        jsonWriter.name("currency").value(dishesDetailEntity.currency);
        // The name is written only together with its value, keeping the writer's name/value
        // pairing intact; when soldInfo is null the key is left out and a reader falls back to its
        // default sell info.
        if (dishesDetailEntity.soldInfo != null) {
            jsonWriter.name("soldInfo");
            TypeAdapterRegistry.getAdapter(DishesSellInfoEntity.class).write(jsonWriter, dishesDetailEntity.soldInfo);
        }
        // Same pattern as menuList: the key is left out when the list is null, and each element
        // goes through the DishesCustomItemEntity adapter from the registry.
        if (dishesDetailEntity.contentWithSubItem != null) {
            jsonWriter.name("contentWithSubItem").beginArray();
            TypeAdapter customItemAdapter = TypeAdapterRegistry.getAdapter(DishesCustomItemEntity.class);
            for (DishesCustomItemEntity customItemEntity : dishesDetailEntity.contentWithSubItem) {
                customItemAdapter.write(jsonWriter, customItemEntity);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    /**
     * The nullable variant: if the object cannot be parsed as a whole, the caller gets null
     * instead of an entity.
     */
    @Override
    public DishesDetailEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * The non-nullable variant: a failed object still produces an entity holding its defaults plus
     * whatever fields were read before the failure.
     */
    @Override
    public DishesDetailEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    /**
     * Shared reader behind both public read methods; the flag only matters in the outer catch at
     * the end.
     */
    @Override
    public DishesDetailEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        // Defaults are set before any token is read, so each field that is missing, null or
        // malformed in the JSON keeps a predictable value instead of staying unset.
        DishesDetailEntity dishesDetailEntity = new DishesDetailEntity();
        dishesDetailEntity.itemId = "";
        dishesDetailEntity.headImg = "";
        // Audit statuses and price start at -1, so -1 after a read means the key was absent or its
        // value could not be parsed as a number.
        dishesDetailEntity.imgAuditStatus = -1;
        dishesDetailEntity.imgAuditComment = "";
        dishesDetailEntity.itemName = "";
        dishesDetailEntity.nameAuditStatus = -1;
        dishesDetailEntity.nameAuditComment = "";
        dishesDetailEntity.shortDesc = "";
        dishesDetailEntity.textAuditStatus = -1;
        dishesDetailEntity.textAuditComment = "";
        dishesDetailEntity.menuList = new ArrayList();
        // Element adapters are fetched once here, before parsing, and reused for every array
        // element and for the sell-info object.
        TypeAdapter menuAdapter = TypeAdapterRegistry.getAdapter(DishesMenuEntity.class);
        dishesDetailEntity.cateId = "";
        dishesDetailEntity.price = -1;
        dishesDetailEntity.priceAuditStatus = -1;
        dishesDetailEntity.priceAuditComment = "";
        dishesDetailEntity.currency = "";
        TypeAdapter sellInfoAdapter = TypeAdapterRegistry.getAdapter(DishesSellInfoEntity.class);
        // soldInfo is seeded by asking the sell-info adapter to read from a null reader; with a
        // null reader this class's own read skips all parsing and returns its default entity, and
        // soldInfo holds whatever the sell-info adapter returns for that input.
        dishesDetailEntity.soldInfo = (DishesSellInfoEntity) sellInfoAdapter.read((JsonReader) null);
        dishesDetailEntity.contentWithSubItem = new ArrayList();
        TypeAdapter customItemAdapter = TypeAdapterRegistry.getAdapter(DishesCustomItemEntity.class);
        // A null reader skips parsing entirely and returns the all-default entity built above;
        // this is the path nested adapters use when they need a default value.
        if (jsonReader != null) {
            try {
                // If the next token is not an object (for example a JSON null or an array),
                // beginObject throws and control jumps to the outer catch, not to a per-field
                // handler.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Each field is parsed on its own; a failing field is reported and skipped
                    switch (jsonReader.nextName()) {
                        case "itemId":
                            try {
                                // A JSON null is consumed with nextNull so the reader moves on,
                                // and the field keeps its "" default.
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    // nextString also accepts a number token and returns its text,
                                    // so {"itemId": 123} sets itemId to "123"; an object or array
                                    // value throws instead.
                                    dishesDetailEntity.itemId = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.itemId\n" + e.getMessage());
                                // skipValue after a failure consumes the value that was not read,
                                // so the loop's next nextName lands on the following key; without
                                // it the whole object would fail in the outer catch.
                                jsonReader.skipValue();
                            }
                            break;
                        case "headImg":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.headImg = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.headImg\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "imgAuditStatus":
                            try {
                                // No null check here: a JSON null makes nextInt throw, the catch
                                // reports it and skipValue consumes the null, leaving -1. A quoted
                                // "3" parses as 3, while 3.5 throws and is skipped.
                                dishesDetailEntity.imgAuditStatus = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.imgAuditStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "imgAuditComment":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.imgAuditComment = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.imgAuditComment\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "itemName":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.itemName = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.itemName\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "nameAuditStatus":
                            try {
                                dishesDetailEntity.nameAuditStatus = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.nameAuditStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "nameAuditComment":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.nameAuditComment = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.nameAuditComment\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "shortDesc":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.shortDesc = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.shortDesc\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "textAuditStatus":
                            try {
                                dishesDetailEntity.textAuditStatus = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.textAuditStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "textAuditComment":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.textAuditComment = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.textAuditComment\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        // Unlike the string fields, a null here counts as an error and is
                        // reported, though it is still consumed so parsing goes on; menuList stays
                        // the empty default list.
                        case "menuList":
                            try {
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.menuList\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (peek != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.menuList\nExpected JSONArray but was " + peek);
                                    jsonReader.skipValue();
                                } else {
                                    jsonReader.beginArray();
                                    // Each element is read on its own; a failing element is
                                    // reported and skipped, and the elements after it are still
                                    // added, so ["a", {...}] yields a list holding only the parsed
                                    // object.
                                    while (jsonReader.hasNext()) {
                                        try {
                                            ((List) dishesDetailEntity.menuList).add(menuAdapter.read(jsonReader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.menuList\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    // endArray is only reached when every element was consumed; if
                                    // it throws, the outer per-field catch below reports the
                                    // failure.
                                    jsonReader.endArray();
                                }
                            } catch (Exception e) {
                                // Catches failures outside the element loop, such as in peek,
                                // beginArray or endArray; entries added before the failure remain
                                // in the list.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.menuList\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "cateId":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.cateId = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.cateId\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "price":
                            try {
                                // Read with nextLong, so "1999" and 1999 both give 1999, while
                                // 19.99 throws, is reported and skipped, and price stays -1.
                                dishesDetailEntity.price = jsonReader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.price\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "priceAuditStatus":
                            try {
                                // Same rules as the other audit statuses: a null or non-integer is
                                // reported, skipped, and the field keeps -1.
                                dishesDetailEntity.priceAuditStatus = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.priceAuditStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "priceAuditComment":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.priceAuditComment = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.priceAuditComment\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case "currency":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    dishesDetailEntity.currency = jsonReader.nextString();
                                } else {
                                    jsonReader.nextNull();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.currency\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        // soldInfo must be a JSON object; a null is reported and consumed, and any
                        // other token is reported and skipped, and in both cases the default sell
                        // info from the start of read is kept.
                        case "soldInfo":
                            try {
                                JsonToken peek2 = jsonReader.peek();
                                if (peek2 == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.soldInfo\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (peek2 != JsonToken.BEGIN_OBJECT) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.soldInfo\nExpected JSONObject but was " + peek2);
                                    jsonReader.skipValue();
                                } else {
                                    // Only a proper object replaces the default, and it is read
                                    // with the adapter's non-nullable read, so a failure inside it
                                    // is left to that adapter's own handling.
                                    dishesDetailEntity.soldInfo = (DishesSellInfoEntity) sellInfoAdapter.read(jsonReader);
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.soldInfo\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        // Handled exactly like menuList: null or non-array values are reported and
                        // leave the empty default, and each array element is parsed and added
                        // independently through the custom-item adapter.
                        case "contentWithSubItem":
                            try {
                                JsonToken peek3 = jsonReader.peek();
                                if (peek3 == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.contentWithSubItem\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (peek3 != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.contentWithSubItem\nExpected JSONArray but was " + peek3);
                                    jsonReader.skipValue();
                                } else {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        try {
                                            ((List) dishesDetailEntity.contentWithSubItem).add(customItemAdapter.read(jsonReader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.contentWithSubItem\n" + e.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesItemDetailEntity.contentWithSubItem\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        // Unknown keys are skipped without a report, so extra fields sent in the
                        // JSON do not disturb parsing of the known ones.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // endObject consumes the closing brace so the caller's reader is positioned after
                // this object, which matters when this entity is an array element or a nested
                // value.
                jsonReader.endObject();
                return dishesDetailEntity;
            } catch (Exception e) {
                // With nullable, input such as a bare JSON null fails at beginObject, skipValue
                // consumes it and null is returned.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                // Without nullable, the value at the failure point is skipped and control falls
                // through, so a bare JSON null yields the all-default entity.
                jsonReader.skipValue();
            }
        }
        // Reached for a null reader or after a non-nullable failure; both return the entity built
        // so far rather than null.
        return dishesDetailEntity;
    }
}
