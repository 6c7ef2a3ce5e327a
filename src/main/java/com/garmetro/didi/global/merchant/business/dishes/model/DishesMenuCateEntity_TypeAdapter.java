/*
 * Converts a DishesMenuListEntity to and from JSON. Its menus field is stored under the key
 * "menuList" as an array of DishesMenuEntity objects, whose adapter comes from
 * TypeAdapterRegistry. Reports raised here label the field as DishesMenuCateEntity.menuList, which
 * is the text to search for in error logs. Reading starts from an empty menus list and appends
 * each element that parses. A null, a non-array value or a failing element is reported through
 * JsonParseErrorReporter and skipped. readNullable and read share one implementation and differ
 * only on a failure of the whole object, returning null or the partly filled bean.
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
public final class DishesMenuCateEntity_TypeAdapter extends NullableTypeAdapter<DishesMenuListEntity> {

    private static final String TAG = "DishesMenuCateEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * menuList is written only when menus is non-null, so a null menus that is written and read
     * back becomes an empty list.
     */
    @Override
    public void write(JsonWriter out, DishesMenuListEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        if (value.menus != null) {
            {
                out.name("menuList").beginArray();
                TypeAdapter _childTypeAdapter = TypeAdapterRegistry.getAdapter(DishesMenuEntity.class);
                for (DishesMenuEntity _childItem : value.menus) {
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
    public DishesMenuListEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public DishesMenuListEntity read(JsonReader in) throws IOException {
        return this.read(in, false);
    }

    @Override
    public DishesMenuListEntity read(JsonReader in, boolean isNullable) throws IOException {

        DishesMenuListEntity _bean = (DishesMenuListEntity) new DishesMenuListEntity();

        // menus is set before the null-reader check, so any bean this method returns, including
        // the one for a null reader, has a non-null list.
        _bean.menus = new ArrayList<>();
        TypeAdapter _childTypeAdapter = TypeAdapterRegistry.getAdapter(DishesMenuEntity.class);
        if (in == null) {
            return _bean;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String nextName = in.nextName();
                switch (nextName) {
                    case "menuList": {
                        try {
                            JsonToken jsonToken = in.peek();
                            // A JSON null for menuList is reported and consumed, and the empty
                            // list stays. The break exits only the switch, so later keys are still
                            // read.
                            if (jsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\n" +
                                        "JSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuCateEntity.menuList\n" +
                                        "Expected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                                break;
                            } else if (jsonToken != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\n" +
                                        "JSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuCateEntity.menuList\n" +
                                        "Expected JSONArray but was " + jsonToken);
                                in.skipValue();
                                break;
                            }
                            in.beginArray();
                            while (in.hasNext()) {
                                // If the element adapter throws, the failure is reported with its
                                // message and a value is skipped, and the loop then tries the next
                                // element.
                                try {
                                    ((List) _bean.menus).add(_childTypeAdapter.read(in));
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\n" +
                                            "JSONParserError ERROR_JSON_FIELD\n" +
                                            "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuCateEntity.menuList\n" +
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
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesMenuCateEntity.menuList\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    // Keys other than menuList are skipped whole.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Reached when the object itself fails, for example when the input is the number 5 and
            // beginObject throws. The number is skipped. readNullable returns null, and read
            // returns the bean with its empty menus.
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
