/*
 * Converts a DishesListEntity to and from JSON. Its items field is carried under the key
 * "itemList" as an array of DishesListItemEntity objects. Both directions fetch the element
 * adapter from TypeAdapterRegistry and pass it each array element in turn. On reading, malformed
 * content inside the object is reported through JsonParseErrorReporter and skipped, so parsing
 * goes on with the next element or key. The three read entry points share one implementation. They
 * differ only in whether a failure of the object as a whole yields null or the partly filled bean.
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
public final class DishesListEntity_TypeAdapter extends NullableTypeAdapter<DishesListEntity> {

    private static final String TAG = "DishesListEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * A null entity becomes a JSON null. Otherwise the object's only possible member is itemList,
     * which is left out entirely when items is null, so reading such output back gives an empty
     * list rather than null.
     */
    @Override
    public void write(JsonWriter out, DishesListEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        if (value.items != null) {
            {
                out.name("itemList").beginArray();
                TypeAdapter _childTypeAdapter = TypeAdapterRegistry.getAdapter(DishesListItemEntity.class);
                for (DishesListItemEntity _childItem : value.items) {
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
    public DishesListEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public DishesListEntity read(JsonReader in) throws IOException {
        return this.read(in, false);
    }

    /**
     * Starts from a bean whose items is an empty list. Any bean returned here therefore has a
     * non-null list, even when itemList is absent, null or not an array. Elements that parse are
     * appended in the order they appear.
     */
    @Override
    public DishesListEntity read(JsonReader in, boolean isNullable) throws IOException {

        DishesListEntity _bean = (DishesListEntity) new DishesListEntity();

        _bean.items = new ArrayList<>();
        TypeAdapter _childTypeAdapter = TypeAdapterRegistry.getAdapter(DishesListItemEntity.class);
        // With no reader, the caller gets the default bean with its empty list.
        if (in == null) {
            return _bean;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String nextName = in.nextName();
                switch (nextName) {
                    case "itemList": {
                        try {
                            JsonToken jsonToken = in.peek();
                            // A JSON null for itemList is reported and consumed, and the empty
                            // list stays. This break leaves only the switch, so the loop goes on
                            // with the next key.
                            if (jsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\n" +
                                        "JSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.dishes.model.DishesListEntity.itemList\n" +
                                        "Expected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                                break;
                            } else if (jsonToken != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\n" +
                                        "JSONParserError ERROR_JSON_FIELD\n" +
                                        "com.garmetro.didi.global.merchant.business.dishes.model.DishesListEntity.itemList\n" +
                                        "Expected JSONArray but was " + jsonToken);
                                in.skipValue();
                                break;
                            }
                            in.beginArray();
                            while (in.hasNext()) {
                                // If the element adapter throws, the failure is reported with the
                                // exception message and a value is skipped, and the loop then
                                // tries the next element instead of abandoning the array.
                                try {
                                    ((List) _bean.items).add(_childTypeAdapter.read(in));
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report("\n" +
                                            "JSONParserError ERROR_JSON_FIELD\n" +
                                            "com.garmetro.didi.global.merchant.business.dishes.model.DishesListEntity.itemList\n" +
                                            e.getMessage());
                                    in.skipValue();
                                }
                            }
                            in.endArray();
                        } catch (Exception e) {
                            // Catches errors outside a single element, for example at the end of
                            // the array. They are reported, and a value is skipped before parsing
                            // moves to the next key.
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesListEntity.itemList\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    // Keys other than itemList are skipped, including nested objects or arrays, so
                    // extra fields do not disturb parsing.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Reached when the object itself fails, for example when the input is [] and
            // beginObject throws. The value is skipped. readNullable then gets null, while read
            // gets the bean with whatever was filled before the failure, here an empty list.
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
