/*
 * Converts DishesCustomItemEntity to and from JSON, where the object holds a content object and a
 * subItemList array of products; index and the two boolean flags are neither written nor read.
 * Nested values go through adapters looked up in TypeAdapterRegistry for DishesCustomContentEntity
 * and DishesCustomProductEntity. Reading starts from a default content and an empty list, then
 * replaces them with whatever parses. Nulls, wrong token types and failing elements are reported
 * through JsonParseErrorReporter and skipped, not thrown.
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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class DishesCustomItemEntity_TypeAdapter extends NullableTypeAdapter<DishesCustomItemEntity> {

    private static final String TAG = "DishesCustomItemEntity_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * Non-nullable entry point; readNullable differs only in returning null when the object as a
     * whole cannot be read.
     */
    @Override
    public DishesCustomItemEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public DishesCustomItemEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    /**
     * Keys are written only for non-null parts: a null productList writes no subItemList key,
     * while an empty list writes [].
     */
    @Override
    public void write(JsonWriter out, DishesCustomItemEntity bean) throws IOException {
        if (bean == null) {
            out.nullValue(); return;
        }

        out.beginObject();

        if (bean.content != null) {
            out.name("content");
            TypeAdapter<DishesCustomContentEntity> contentAdapter = TypeAdapterRegistry.getAdapter(DishesCustomContentEntity.class);
            contentAdapter.write(out, bean.content);
        }
        if (bean.productList != null) {
            out.name("subItemList");
            out.beginArray();
            TypeAdapter<DishesCustomProductEntity> productListTypeAdapter = TypeAdapterRegistry.getAdapter(DishesCustomProductEntity.class);
            for (DishesCustomProductEntity element : bean.productList) {
                productListTypeAdapter.write(out, element);
            }
            out.endArray();
        }

        out.endObject();
    }

    @Override
    public DishesCustomItemEntity read(JsonReader in, boolean nullable) throws IOException {
        DishesCustomItemEntity result = new DishesCustomItemEntity();

        // Content is seeded by reading from a null reader, which yields defaults if the registered
        // adapter is DishesCustomContentEntity_TypeAdapter, and productList always starts as a new
        // empty list, so absent keys still leave both parts set.
        TypeAdapter<DishesCustomContentEntity> contentAdapter = TypeAdapterRegistry.getAdapter(DishesCustomContentEntity.class);
        result.content = contentAdapter.read(null);

        result.productList = new ArrayList<>();
        TypeAdapter<DishesCustomProductEntity> productListTypeAdapter = TypeAdapterRegistry.getAdapter(DishesCustomProductEntity.class);
        if (in == null) {
            return result;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String jsonTag = in.nextName();
                switch (jsonTag) {
                    case "content":
                        try {
                            JsonToken token = in.peek();
                            // A null content is reported, but nextNull only consumes the token, so
                            // the seeded default content stays.
                            if (token == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomItemEntity.content\nExpected JSONObject but was JsonToken.NULL");
                                in.nextNull();
                                break;
                            }
                            // Only a JSON object goes to the content adapter; any other token,
                            // such as a string, is reported and skipped, and the default is kept.
                            if (token == JsonToken.BEGIN_OBJECT) {
                                result.content = contentAdapter.read(in);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomItemEntity.content\nExpected JSONObject but was " + token);
                                in.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomItemEntity.content\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "subItemList":
                        try {
                            JsonToken token = in.peek();
                            // A null or non-array subItemList leaves the list empty; each case is
                            // reported and the value consumed so the outer loop can read the next
                            // key.
                            if (token == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomItemEntity.subItemList\nExpected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                                break;
                            }
                            if (token == JsonToken.BEGIN_ARRAY) {
                                in.beginArray();
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomItemEntity.subItemList\nExpected JSONArray but was " + token);
                                in.skipValue();
                                break;
                            }
                            // Each element is read on its own: a failing element is reported and
                            // skipValue is called, so the elements after it are still read into
                            // the list.
                            while (in.hasNext()) {
                               try {
                                   DishesCustomProductEntity itemListElement = productListTypeAdapter.read(in);
                                   result.productList.add(itemListElement);
                               }catch (Exception e){
                                   JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomItemEntity.subItemList\n" + e.getMessage());
                                   in.skipValue();
                               }
                            }
                            in.endArray();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomItemEntity.subItemList\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    // Keys other than content and subItemList, any index key included, are
                    // skipped.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
        } catch (Exception e) {
            // When the object itself fails, nullable mode returns null; otherwise the entity is
            // returned with whatever content and products were read before the failure.
            if (nullable) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return result;
    }
}
