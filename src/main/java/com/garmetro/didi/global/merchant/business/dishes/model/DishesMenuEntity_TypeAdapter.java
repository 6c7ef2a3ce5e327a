/*
 * Converts a DishesMenuEntity to and from JSON. The object has a menuId and menuName, a name audit
 * status and comment, and a cateList array of DishesCategoryEntity objects handled by the adapter
 * from TypeAdapterRegistry. Writing emits only menuId, menuName and cateList, while reading also
 * accepts nameAuditStatus and nameAuditComment. An entity written and read back therefore carries
 * -1 and "" for those two. Reading fills defaults first, then reads each known key in its own try
 * block, so one bad value is reported through JsonParseErrorReporter and skipped without losing
 * the rest.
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

@TypeAdapterConfig(
        mode = 0,
        nullable = false
)
@Keep
public final class DishesMenuEntity_TypeAdapter extends NullableTypeAdapter<DishesMenuEntity> {

    private static final String TAG = "DishesMenuEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * A null entity becomes a JSON null. menuId and menuName are named on every call, with null
     * strings passed through to the writer. cateList is added only when it is non-null.
     */
    @Override
    public void write(JsonWriter out, DishesMenuEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        {
            out.name("menuId").value(value.menuId);
        }

        {
            out.name("menuName").value(value.menuName);
        }


        // When cateList is null it is omitted, and reading the output back then yields an empty
        // list.
        if (value.cateList != null) {
            {
                out.name("cateList").beginArray();
                TypeAdapter _childTypeAdapter = TypeAdapterRegistry.getAdapter(DishesCategoryEntity.class);
                for (DishesCategoryEntity _childItem : value.cateList) {
                    _childTypeAdapter.write(out, _childItem);
                }
                out.endArray();
            }

        }


        out.endObject();
    }

    /**
     * Used where null is acceptable: if the object as a whole cannot be read, this returns null
     * instead of a bean.
     */
    @Override
    public DishesMenuEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public DishesMenuEntity read(JsonReader in) throws IOException {
        return this.read(in, false);
    }

    @Override
    public DishesMenuEntity read(JsonReader in, boolean isNullable) throws IOException {

        DishesMenuEntity _bean = (DishesMenuEntity) new DishesMenuEntity();

        {
            _bean.menuId = "";
        }
        _bean.menuName = "";
        // These defaults ("" for text, -1 for nameAuditStatus and an empty cateList) stay wherever
        // a key is missing, null or unreadable.
        _bean.nameAuditStatus = -1;
        _bean.nameAuditComment = "";
        _bean.cateList = new ArrayList<>();
        TypeAdapter _childTypeAdapter = TypeAdapterRegistry.getAdapter(DishesCategoryEntity.class);
        // With no reader, the caller gets the bean with all defaults, including a non-null empty
        // cateList.
        if (in == null) {
            return _bean;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String nextName = in.nextName();
                switch (nextName) {
                    case "menuId": {
                        try {
                            JsonToken jsonToken = in.peek();
                            // For text fields a JSON null is consumed without a report, and the
                            // field keeps "". The break leaves only the switch.
                            if (jsonToken == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            // nextString also accepts numbers, so "menuId": 7 yields "7". A
                            // boolean, object or array throws, is reported and skipped, leaving
                            // "".
                            _bean.menuId = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuEntity.menuId\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "menuName": {
                        try {
                            JsonToken jsonToken = in.peek();
                            if (jsonToken == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _bean.menuName = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuEntity.menuName\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "nameAuditStatus": {
                        try {
                            // There is no null check here, so a JSON null makes nextInt throw and
                            // is reported, leaving -1. A quoted "2" is accepted as 2, while 1.5
                            // throws and also leaves -1.
                            _bean.nameAuditStatus = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuEntity.nameAuditStatus\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "nameAuditComment": {
                        try {
                            JsonToken jsonToken = in.peek();
                            // Handled like the other text fields: a null is consumed silently and
                            // the default "" remains.
                            if (jsonToken == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _bean.nameAuditComment = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuEntity.nameAuditComment\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "cateList": {
                        try {
                            JsonToken jsonToken = in.peek();
                            // Unlike the text fields, a null cateList is reported as an error
                            // before it is consumed, and the empty list stays.
                            if (jsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\n" +
                                        "JSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuEntity.cateList\n" +
                                        "Expected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                                break;
                            } else if (jsonToken != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\n" +
                                        "JSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuEntity.cateList\n" +
                                        "Expected JSONArray but was " + jsonToken);
                                in.skipValue();
                                break;
                            }
                            in.beginArray();
                            while (in.hasNext()) {
                                // If the category adapter throws, the failure is reported and a
                                // value is skipped, and the loop then tries the next element.
                                try {
                                    ((List) _bean.cateList).add(_childTypeAdapter.read(in));
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\n" +
                                            "JSONParserError ERROR_JSON_FIELD\n" +
                                            "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuEntity.cateList\n" +
                                            e.getMessage());
                                    in.skipValue();
                                }
                            }
                            in.endArray();
                        } catch (Exception e) {
                            // Errors outside a single element, for example at the end of the
                            // array, are reported, and a value is skipped before the next key.
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuEntity.cateList\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    // Keys other than the five read above are skipped whole, including nested
                    // objects or arrays.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Reached when the object itself fails, for example when the input is [] and
            // beginObject throws. The value is skipped. readNullable returns null, while read
            // returns the bean with the defaults and any fields read before the failure.
            if (isNullable) {
                in.skipValue();
                return null;
            } else {
                in.skipValue();
            }
            return _bean;
        }

        return _bean;
    }


}
