/*
 * Converts a ShopUserPageEntity to and from a JSON object with "allCount" (total) and "users"
 * (items). Each user element goes through the ShopUserDetailEntity adapter taken from
 * TypeAdapterRegistry. Reading is forgiving: a bad field is reported through
 * JsonParseErrorReporter and skipped, leaving its default of -1 or an empty list, and unknown
 * names are skipped. Both read overloads go through read(in, nullable). readNullable passes true,
 * so a failure of the whole object yields null, while read(in) passes false and keeps the partly
 * filled entity.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class AllShopUsersEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<ShopUserPageEntity> {
    private StringBuilder sb;

    private static final String TAG = "AllShopUsersEntity_TypeAdapterTAG";

    /**
     * allCount is always written, even when it is -1. "users" is written only when items is
     * non-null, so a null list produces an object without "users", which read turns back into an
     * empty list.
     */
    @Override
    public void write(JsonWriter out, ShopUserPageEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("allCount").value(value.total);
        if (value.items != null) {
            out.name("users");
            out.beginArray();
            // The element adapter is looked up once per write, not once per item.
            TypeAdapter<ShopUserDetailEntity> users_itemTypeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(ShopUserDetailEntity.class);
            for (ShopUserDetailEntity item : value.items) {
                users_itemTypeAdapter.write(out, item);
            }
            out.endArray();
        }
        out.endObject();
    }
    @Override
    public ShopUserPageEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public ShopUserPageEntity read(JsonReader in,boolean nullable) throws IOException {
        ShopUserPageEntity newObjEntity = new ShopUserPageEntity();
        // -1 marks a missing or unreadable count. For example, {"users":[]} reads as total -1 with
        // an empty items list.
        newObjEntity.total =  -1;
        newObjEntity.items = new java.util.ArrayList<com.garmetro.didi.global.merchant.business.staff.entity.ShopUserDetailEntity>();
        // The element adapter is fetched before parsing so every array element shares one
        // instance.
        TypeAdapter<ShopUserDetailEntity> users_itemTypeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(ShopUserDetailEntity.class);
        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String _Name = in.nextName();
                    int _Switch = -1;
                    // The hashCode switch narrows the name and the equals check confirms it. Any
                    // name that fails both leaves _Switch at -1 and falls to the default branch,
                    // which skips the value.
                    switch (_Name.hashCode()) {
                        case 1772274670: {
                            if (_Name.equals("allCount")) {
                                _Switch = 0;
                            }
                            break;
                        }
                        case 111578632: {
                            if (_Name.equals("users")) {
                                _Switch = 1;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    switch (_Switch) {
                        case 0: {
                            // For {"allCount":null} or {"allCount":true}, nextInt throws. The
                            // error is reported, skipValue consumes the token, and total stays -1.
                            try {
                                newObjEntity.total = in.nextInt();
                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.AllShopUsersEntity.allCount").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        }
                        case 1: {
                            try {
                                // A null "users" is reported and consumed, and items stays an
                                // empty list rather than null. This break leaves the field switch,
                                // and the loop goes on with the next name.
                                if (in.peek().equals(com.google.gson.stream.JsonToken.NULL)) {
                                    JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.AllShopUsersEntity.users").append("\n").append("Expected JSONArray but was JsonToken.NULL").toString());
                                    in.nextNull();
                                    break;
                                }
                                if (in.peek().equals(com.google.gson.stream.JsonToken.BEGIN_ARRAY)) {
                                    in.beginArray();
                                    while (in.hasNext()) {
                                        // A failing element is reported and skipped while earlier
                                        // elements are kept. For example, three elements with a
                                        // failing middle one leave two items.
                                        try {
                                            ((java.util.List<com.garmetro.didi.global.merchant.business.staff.entity.ShopUserDetailEntity>) newObjEntity.items).add(users_itemTypeAdapter.read(in));
                                        } catch ( Exception e) {
                                            JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.AllShopUsersEntity.users").append("\n").append(e.getMessage()).toString());
                                            in.skipValue();
                                        }
                                    }
                                    in.endArray();
                                    break;
                                }
                                // Any other token, such as an object or a string, is reported with
                                // its token type and skipped whole.
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.AllShopUsersEntity.users").append("\n").append("Expected JSONArray but was ").append(in.peek()).toString());
                                in.skipValue();

                            }catch(Exception e){
                                JsonParseErrorReporter.report((new StringBuilder()).append("\nJSONParserError").append(" ERROR_JSON_FIELD").append("\ncom.garmetro.didi.global.merchant.business.staff.entity.AllShopUsersEntity.users").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        }
                        default: {
                            in.skipValue();
                            break;
                        }
                    }
                }
                in.endObject();
            } catch (Exception e) {
                if (nullable) {
                    in.skipValue();
                    return null;
                }
                in.skipValue();
            }
        }
        return newObjEntity;
    }

    @Override
    public ShopUserPageEntity read(JsonReader in) throws IOException {
        // A plain read is the non-nullable variant.
        return read(in,false);
    }

}
