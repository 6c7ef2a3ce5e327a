/*
 * Converts a ShopUserDetailEntity to and from JSON using Gson's streaming reader and writer.
 * Several JSON keys differ from the field names they fill: phone, email, name, role, actions,
 * brandList and cityList. write emits the scalar fields first, then each non-null list or
 * permission object, handing nested values to adapters looked up in TypeAdapterRegistry. Both read
 * entry points funnel into read(reader, isNullable), which prefills defaults and overwrites only
 * the fields whose JSON values parse. Each bad field is reported through JsonParseErrorReporter
 * instead of failing the whole object.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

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
public final class ShopUserEntity_TypeAdapter extends NullableTypeAdapter<ShopUserDetailEntity> {
    private static final String TAG = "ShopUserEntity_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * The six scalar keys are always named, while shops, actions, brandList and cityList appear
     * only when their field is non-null. For example, an entity with permission set and all three
     * lists null yields an object with the six scalar keys plus actions and nothing else.
     */
    @Override
    public void write(JsonWriter jsonWriter, ShopUserDetailEntity shopUserEntity) throws IOException {
        // A null entity becomes a JSON null token, so an enclosing array or object stays well
        // formed.
        if (shopUserEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("userId");
        jsonWriter.value(shopUserEntity.userId);
        jsonWriter.name("phone");
        jsonWriter.value(shopUserEntity.userPhone);
        jsonWriter.name("email");
        jsonWriter.value(shopUserEntity.userEmail);
        jsonWriter.name("name");
        jsonWriter.value(shopUserEntity.userName);
        jsonWriter.name("role");
        jsonWriter.value(shopUserEntity.status);
        jsonWriter.name("callingCode");
        jsonWriter.value(shopUserEntity.callingCode);
        // The key is written only inside this check. An empty list still yields an empty array,
        // whereas a null list omits shops entirely.
        if (shopUserEntity.shops != null) {
            jsonWriter.name("shops");
            jsonWriter.beginArray();
            // The element adapter is fetched once before the loop, not once per element.
            TypeAdapter typeAdapter = TypeAdapterRegistry.getAdapter(ShopUserShopEntity.class);
            for (ShopUserShopEntity shopUserShopEntity : shopUserEntity.shops) {
                typeAdapter.write(jsonWriter, shopUserShopEntity);
            }
            jsonWriter.endArray();
        }
        if (shopUserEntity.permission != null) {
            jsonWriter.name("actions");
            // A name must be followed by exactly one value, and the delegated adapter supplies it
            // here as the nested actions object.
            TypeAdapterRegistry.getAdapter(ShopUserStatusEntity.class).write(jsonWriter, shopUserEntity.permission);
        }
        if (shopUserEntity.brands != null) {
            jsonWriter.name("brandList");
            jsonWriter.beginArray();
            TypeAdapter typeAdapter2 = TypeAdapterRegistry.getAdapter(BrandEntity.class);
            for (BrandEntity brandEntity : shopUserEntity.brands) {
                typeAdapter2.write(jsonWriter, brandEntity);
            }
            jsonWriter.endArray();
        }

        // Same pattern as brandList. This typeAdapter2 is a separate local in its own block and is
        // unrelated to the brand adapter above.
        if (shopUserEntity.cities != null) {
            jsonWriter.name("cityList");
            jsonWriter.beginArray();
            TypeAdapter typeAdapter2 = TypeAdapterRegistry.getAdapter(CityEntity.class);
            for (CityEntity cityEntity : shopUserEntity.cities) {
                typeAdapter2.write(jsonWriter, cityEntity);
            }
            jsonWriter.endArray();
        }

        jsonWriter.endObject();
    }

    /**
     * Strict entry point: when the object itself cannot be read, it returns the entity filled so
     * far rather than null.
     */
    @Override
    public ShopUserDetailEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }


    /**
     * Nullable entry point: the same parse, but when the object itself cannot be read it yields
     * null.
     */
    @Override
    public ShopUserDetailEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * Prefills every field, then walks the object key by key. Each known key has its own try, so
     * one bad value only loses that field. The outer try catches failures of the object as a
     * whole, such as the value not being an object at all.
     */
    @Override
    public ShopUserDetailEntity read(JsonReader jsonReader, boolean isNullable) throws IOException {
        ShopUserDetailEntity shopUserEntity = new ShopUserDetailEntity();
        shopUserEntity.userId = "";
        shopUserEntity.userPhone = "";
        shopUserEntity.userEmail = "";
        shopUserEntity.userName = "";
        // -1 is the not-present value for status, so a missing or unreadable role leaves -1.
        shopUserEntity.status = -1;
        shopUserEntity.callingCode = "";
        // Lists start empty rather than null, so callers can iterate the result even when the JSON
        // omits the key.
        shopUserEntity.shops = new ArrayList();
        TypeAdapter typeAdapter = TypeAdapterRegistry.getAdapter(ShopUserShopEntity.class);
        TypeAdapter typeAdapter2 = TypeAdapterRegistry.getAdapter(ShopUserStatusEntity.class);
        // permission starts as whatever the registered ShopUserStatusEntity adapter returns when
        // given no reader. An absent actions key therefore still leaves a value from that adapter.
        shopUserEntity.permission = (ShopUserStatusEntity) typeAdapter2.read(null);
        shopUserEntity.brands = new ArrayList();
        TypeAdapter typeAdapter3 = TypeAdapterRegistry.getAdapter(BrandEntity.class);
        shopUserEntity.cities = new ArrayList();
        TypeAdapter typeAdapter4 = TypeAdapterRegistry.getAdapter(CityEntity.class);

        // A null reader returns the fully defaulted entity; the adapter lookups above have already
        // run by this point.
        if (jsonReader == null) {
            return shopUserEntity;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                switch (nextName) {
                    case "callingCode":
                        try {
                            // A JSON null is consumed and leaves the default empty string. Any
                            // other token goes to nextString, which in Gson also accepts numbers,
                            // so a callingCode of 44 becomes "44".
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                shopUserEntity.callingCode = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            // After reporting, skipValue consumes the offending value, such as an
                            // object, so the next nextName sees a key again.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.callingCode\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "userId":
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                shopUserEntity.userId = jsonReader.nextString();
                            }
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.userId\n" + e2.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // phone, email and name follow the same rule as callingCode and land in
                    // userPhone, userEmail and userName.
                    case "phone":
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                shopUserEntity.userPhone = jsonReader.nextString();
                            }
                        } catch (Exception e3) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.phone\n" + e3.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "email":
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                shopUserEntity.userEmail = jsonReader.nextString();
                            }
                        } catch (Exception e4) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.email\n" + e4.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "name":
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                shopUserEntity.userName = jsonReader.nextString();
                            }
                        } catch (Exception e5) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.name\n" + e5.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "shops":
                        try {
                            // Three outcomes are possible. An array is read element by element. A
                            // null is reported and consumed, leaving the empty list. Any other
                            // token, such as an object, is reported with its token type and
                            // skipped.
                            JsonToken peek = jsonReader.peek();
                            if (peek != JsonToken.NULL) {
                                if (peek == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        // Each element is parsed by the ShopUserShopEntity adapter
                                        // and appended. A failing element is reported and skipped
                                        // while the loop moves on, so an array of good, bad, good
                                        // keeps two entries.
                                        try {
                                            ((List) shopUserEntity.shops).add(typeAdapter.read(jsonReader));
                                        } catch (Exception e6) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.shops\n" + e6.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    // endArray is reached only once hasNext reports the array
                                    // exhausted.
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.shops\nExpected JSONArray but was " + peek);
                                    jsonReader.skipValue();
                                }
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.shops\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }
                        } catch (Exception e11) {
                            // Catches failures of the array structure itself rather than of a
                            // single element.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.shops\n" + e11.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "actions":
                        try {
                            // Only an object replaces the prefilled permission; a null or any
                            // other token is reported and the prefill is kept.
                            JsonToken peek2 = jsonReader.peek();
                            if (peek2 == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.actions\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek2 == JsonToken.BEGIN_OBJECT) {
                                // The nested adapter consumes the whole object, including its
                                // closing brace.
                                shopUserEntity.permission = (ShopUserStatusEntity) typeAdapter2.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.actions\nExpected JSONObject but was " + peek2);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e7) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.actions\n" + e7.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "role":
                        // role has no null branch, so nextInt on a JSON null throws; the null is
                        // reported and skipped, leaving -1. Gson's nextInt also parses a numeric
                        // string, so "2" gives 2.
                        try {
                            shopUserEntity.status = jsonReader.nextInt();
                        } catch (Exception e8) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.role\n" + e8.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // Mirrors the shops handling, with BrandEntity elements going into brands.
                    case "brandList":
                        try {
                            JsonToken peek3 = jsonReader.peek();
                            if (peek3 != JsonToken.NULL) {
                                if (peek3 == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        try {
                                            ((List) shopUserEntity.brands).add(typeAdapter3.read(jsonReader));
                                        } catch (Exception e9) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.brandList\n" + e9.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.brandList\nExpected JSONArray but was " + peek3);
                                    jsonReader.skipValue();
                                }
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.brandList\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }
                        } catch (Exception e12) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.brandList\n" + e12.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // Mirrors the shops handling, with CityEntity elements going into cities.
                    case "cityList":
                        try {
                            JsonToken cl = jsonReader.peek();
                            if (cl != JsonToken.NULL) {
                                if (cl == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        try {
                                            ((List) shopUserEntity.cities).add(typeAdapter4.read(jsonReader));
                                        } catch (Exception e9) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.cityList\n" + e9.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.cityList\nExpected JSONArray but was " + cl);
                                    jsonReader.skipValue();
                                }
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.cityList\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }
                        } catch (Exception e13) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserEntity.cityList\n" + e13.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // Unrecognised keys are skipped whole, including nested objects or arrays.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject needs every name inside to have been consumed together with its value,
            // which each case above ensures.
            jsonReader.endObject();
            return shopUserEntity;
        } catch (Exception e10) {
            if (isNullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
            return shopUserEntity;
        }

    }
}
